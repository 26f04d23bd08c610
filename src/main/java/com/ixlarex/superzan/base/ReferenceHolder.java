/*
 * Holds an object through a WeakReference and also in the public value field, which keeps a strong
 * reference until clear runs.
 */
package com.ixlarex.superzan.base;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public abstract class ReferenceHolder<T> {

    public Reference<T> reference;
    public T value;

    public void set(T t) {
        reference = new WeakReference<>(t);
        this.value = reference.get();
    }


    /**
     * Throws NullPointerException before set or after clear, because reference is null then.
     */
    public T get() {
        return reference.get();
    }

    /**
     * 将ReferenceHolder中的对象都清空
     */
    public void clear() {
        reference = null;
        value = null;
    }
}
