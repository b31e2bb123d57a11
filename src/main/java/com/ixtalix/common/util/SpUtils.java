/*
 * Wraps one SharedPreferences file with typed getters and setters for float, int, long, String and
 * boolean values. Each type also has an overload taking a string resource id, which is resolved
 * through the stored Context and then delegates to the String-key overload. A single Editor is
 * created at construction and reused by every write. Each setter, remove and clear commits
 * synchronously right after its change, so the value is on disk when the call returns.
 */
package com.ixtalix.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * 对SharedPreferences的读写函数进行封装的工具类
 */
@SuppressWarnings("ALL")
public class SpUtils {
    private SharedPreferences sp = null;
    /**
     * Taken once from sp and shared by all writes; because every change is committed at once, no
     * edits stay pending between calls.
     */
    private SharedPreferences.Editor editor = null;
    private Context context;

    public SpUtils(Context context) {
        // Uses the app's default preferences file.
        this(context, PreferenceManager.getDefaultSharedPreferences(context));
    }

    public SpUtils(Context context, SharedPreferences sp) {
        this.context = context;
        this.sp = sp;
        this.editor = sp.edit();
    }

    public SpUtils(Context context, String name) {
        // Opens the named file in private mode, so key sets under different names stay separate.
        this(context, context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    /**
     * Removes every key in the file, not only the ones written through this instance.
     */
    public void clear() {
        editor.clear();
        editor.commit();
    }

    public SharedPreferences getInstance() {
        return this.sp;
    }

    /**
     * The key text comes from getString, so an unknown resource id throws instead of falling back
     * to defValue.
     */
    public float getValue(int keysId, float defValue) {
        return this.getValue(this.context.getString(keysId), defValue);
    }

    public float getValue(String keys, float defValue) {
        // An absent key yields defValue; a key stored with another type makes SharedPreferences
        // throw ClassCastException.
        return this.sp.getFloat(keys, defValue);
    }

    public int getValue(int keysId, int defValue) {
        return this.getValue(this.context.getString(keysId), defValue);
    }

    public int getValue(String keys, int defValue) {
        return this.sp.getInt(keys, defValue);
    }

    public long getValue(int keysId, long defValue) {
        return this.getValue(this.context.getString(keysId), defValue);
    }

    public long getValue(String keys, long defValue) {
        return this.sp.getLong(keys, defValue);
    }

    public String getValue(int keysId, String defValue) {
        return this.getValue(this.context.getString(keysId), defValue);
    }

    public String getValue(String keys, String defValue) {
        return this.sp.getString(keys, defValue);
    }

    public boolean getValue(int keysId, boolean defValue) {
        return this.getValue(this.context.getString(keysId), defValue);
    }

    public boolean getValue(String keys, boolean defValue) {
        return this.sp.getBoolean(keys, defValue);
    }

    public void remove(String key) {
        editor.remove(key);
        editor.commit();
    }

    /**
     * Resolves the resource id to its key text, then writes through the String-key setter, which
     * commits.
     */
    public void setValue(int keyId, float value) {
        this.setValue(this.context.getString(keyId), value);
    }

    public void setValue(int keyId, int value) {
        this.setValue(this.context.getString(keyId), value);
    }

    public void setValue(int keyId, long value) {
        this.setValue(this.context.getString(keyId), value);
    }

    public void setValue(int keyId, String value) {
        this.setValue(this.context.getString(keyId), value);
    }

    public void setValue(int keyId, boolean value) {
        this.setValue(this.context.getString(keyId), value);
    }

    public void setValue(String key, float value) {
        this.editor.putFloat(key, value);
        this.editor.commit();
    }

    public void setValue(String key, int value) {
        this.editor.putInt(key, value);
        this.editor.commit();
    }

    public void setValue(String key, long value) {
        this.editor.putLong(key, value);
        this.editor.commit();
    }

    public void setValue(String key, String value) {
        this.editor.putString(key, value);
        this.editor.commit();

    }

    public void setValue(String key, boolean value) {
        this.editor.putBoolean(key, value);
        this.editor.commit();
    }
}
