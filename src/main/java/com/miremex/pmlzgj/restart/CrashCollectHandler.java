/*
 * Installs itself as the process-wide handler for uncaught exceptions and keeps the previous
 * handler. On a crash it logs the throwable, closes all activities through the application object
 * and ends the process. It passes the crash to the previous handler only when handleException
 * returns false. getInstance must be called before init, and init must be called with the
 * application context.
 */
package com.miremex.pmlzgj.restart;

import android.content.Context;
import android.util.Log;

import com.miremex.pmlzgj.application.MyApplication;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 用于全局捕获异常信息
 */
public class CrashCollectHandler implements Thread.UncaughtExceptionHandler {

    /**
     * 程序的Context对象
     */
    private Context mContext = null;
    /**
     * 系统默认的UncaughtException处理类
     */
    private Thread.UncaughtExceptionHandler mDefaultHandler = null;

    /**
     * CrashHandler实例，volatile 保证双重检查锁定时多线程可见
     */
    private volatile static CrashCollectHandler instance;
    /**
     * Guards only the first creation in getInstance.
     */
    private static Lock mLock = new ReentrantLock();

    private CrashCollectHandler() {

    }

    /**
     * 初始化
     */
    public void init(Context pContext) {
        // Must be a MyApplication, since uncaughtException casts it to that type.
        mContext = pContext;
        // Saved before replacing it, so the crash can still be passed to it.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }


    /**
     * 自定义错误处理
     */
    private Boolean handleException(Throwable ex) {
        // This is the only path that returns false.
        if (ex == null) {
            return false;
        }
        Log.e("CrashCollectHandler", "Uncaught exception", ex);
        return true;
    }


    /**
     * 单例模式
     */
    public static CrashCollectHandler getInstance() {
        // The outer check skips the lock once the instance exists. The inner check stops a second
        // thread that waited on the lock from creating another instance.
        if (instance == null) {
            mLock.lock();
            try {
                if (instance == null) {
                    instance = new CrashCollectHandler();
                }
            } finally {
                mLock.unlock();
            }
        }
        return instance;
    }


    /**
     * 捕获全局异常
     */
    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // handleException returns true for every non-null throwable, so the previous handler runs
        // only when e is null.
        if ((!handleException(e)) && mDefaultHandler != null) { //未处理，弹出默认的崩溃对话框
            //如果自定义错误处理没有处理则让系统默认的异常处理器来处理
            mDefaultHandler.uncaughtException(t, e);
        } else {
            // 关闭所有页面并结束进程
            ((MyApplication)mContext).removeAllActivity();
            // killProcess ends the process at once; System.exit follows it.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
    }


}
