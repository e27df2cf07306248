/*
 * Declares show and hide for views that can be shown or hidden.
 */
package appcan.jerei.zgzq.client.home.ui.view;

/**
 * view的抽象类
 */
public interface ViewBaseAction {
	public void show();
	public void hide();

}
