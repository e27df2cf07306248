package com.dortatra.android.kernel.base.rx;

import io.reactivex.disposables.Disposable;

/**
 * 可按 Owner 管理 RxJava 订阅情况的持有者。<br> 1.实现类持有 DisposableContainer 对象。<br>
 * 2.在合适的地方增加 addDisposable 方法。<br> 3.在 onDestroy 中调用 clearDisposables
 * 方法。<br>
 */
public interface DisposableContainer {
    // 添加 Disposable 可添加多个
    void addDisposable(Disposable d);

    // 取消订阅，包含可以添加的所有 Disposable
    void clearDisposables();
}
