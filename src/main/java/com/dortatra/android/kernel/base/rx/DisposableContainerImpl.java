package com.dortatra.android.kernel.base.rx;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class DisposableContainerImpl implements DisposableContainer {

    private CompositeDisposable disposables = new CompositeDisposable();

    // 添加 Disposable 可添加多个
    @Override
    public void addDisposable(Disposable d) {
        if (disposables != null) {
            disposables.add(d);
        } else if (d != null) {
            d.dispose();
        }
    }

    // 取消订阅，包含可以添加的所有 Disposable
    @Override
    public void clearDisposables() {
        if (disposables != null) {
            disposables.dispose();
            // After clearing, the container is spent. Later addDisposable calls dispose the given
            // Disposable right away.
            disposables = null;
        }
    }
}
