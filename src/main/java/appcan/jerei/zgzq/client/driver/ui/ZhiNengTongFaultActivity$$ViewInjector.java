/*
 * Binds the four views of ZhiNengTongFaultActivity's layout to its fields in inject, each through
 * findRequiredView so a missing id makes injection fail, and nulls the same four fields in reset.
 * No click handlers are wired here; the activity sets its own listener on tv_eliminate.
 */
package appcan.jerei.zgzq.client.driver.ui;

import android.view.View;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;

public class ZhiNengTongFaultActivity$$ViewInjector<T extends ZhiNengTongFaultActivity> implements ButterKnife.Injector<T> {

	@Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
	View view;
	view = finder.findRequiredView(source, R.id.lisvtview, "field 'lisvtview'");
	target.lisvtview = finder.castView(view, R.id.lisvtview, "field 'lisvtview'");
	view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
	target.bar = finder.castView(view, R.id.bar, "field 'bar'");
	view = finder.findRequiredView(source, R.id.iv_zanwu1, "field 'iv_zanwu1'");
	target.iv_zanwu1 = finder.castView(view, R.id.iv_zanwu1, "field 'iv_zanwu1'");
	view = finder.findRequiredView(source, R.id.tv_eliminate, "field 'tv_eliminate'");
	target.tv_eliminate = finder.castView(view, R.id.tv_eliminate, "field 'tv_eliminate'");
	}

	@Override public void reset(T target) {
	target.lisvtview = null;
	target.bar = null;
	target.iv_zanwu1 = null;
	target.tv_eliminate = null;
	}
}
