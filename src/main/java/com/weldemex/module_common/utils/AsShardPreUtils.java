/*
 * Wraps Android SharedPreferences in one lazily created instance. Each method that touches storage
 * first opens the named file in private mode through AppContext.mApplication, then reads or writes
 * a single key. Overloads without a fileName argument pass the default name to their twin, so both
 * paths run the same code. Setters save with commit, which blocks until the write finishes and
 * reports success. Lists are stored as fastjson text and beans as Base64 of Java serialization,
 * both as strings under one key.
 */
package com.weldemex.module_common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.weldemex.module_common.app.AppContext;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * describe ：android原生sharedPreference的简单封装
 */
public class AsShardPreUtils {

    /**
     * Default file for every overload that takes no fileName. It is also used by
     * removeSharedPreferenceByKey, putBean, getBean and the (key, int) int getter.
     */
    private String               fileName  = "zhishi";
    /**
     * This field is overwritten on every call with the file that call uses. putBean and getBean
     * open the default file themselves before using it.
     */
    private SharedPreferences    sharedPreferences;
    private static AsShardPreUtils preferProcesser;

    /**
     * Creates the instance on first call and returns the same one afterwards, so the default
     * fileName is shared by every caller.
     */
    public static AsShardPreUtils getInstant(){
        if(preferProcesser == null){
            preferProcesser = new AsShardPreUtils();
        }

        return preferProcesser;
    }

    public boolean setStrPreference(String key, String value) {
        return setStrPreference(fileName, key, value);
    }

    public boolean setStrPreference(String fileName, String key, String value) {
        // The fileName parameter shadows the field here, so the default file is not involved.
        // MODE_PRIVATE limits the file to this app.
        sharedPreferences = AppContext.mApplication.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        // commit writes synchronously and returns false if the value could not be saved, which
        // callers receive as the method result.
        return editor.commit();
    }

    public boolean setBoolPreference(String key, boolean a) {
        return setBoolPreference(fileName, key, a);
    }

    public boolean setBoolPreference(String fileName, String key, boolean a) {
        sharedPreferences = AppContext.mApplication.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, a);
        return editor.commit();
    }

    public boolean setLongPreference(String key, long l) {
        return setLongPreference(fileName, key, l);
    }

    public boolean setLongPreference(String fileName, String key, long l) {
        sharedPreferences = AppContext.mApplication.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        Editor editor = sharedPreferences.edit();
        editor.putLong(key, l);
        return editor.commit();
    }

    public boolean setIntPreference(String key, int i) {
        return setIntPreference(fileName, key, i);
    }

    public boolean setIntPreference(String fileName, String key, int i) {
        sharedPreferences = AppContext.mApplication.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        Editor editor = sharedPreferences.edit();
        editor.putInt(key, i);
        return editor.commit();
    }

    public String getStrPreferenceByParamName(String key) {
        return getStrPreferenceByParamName(fileName, key);
    }

    public String getStrPreferenceByParamName(String fileName, String key) {
        sharedPreferences = AppContext.mApplication.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        // A missing key yields "" rather than null, so callers cannot tell an absent key from a
        // stored empty string.
        return sharedPreferences.getString(key, "");
    }

    public boolean getBoolPreferenceByParamName(String key, boolean defValue) {
        return getBoolPreferenceByParamName(fileName, key,defValue);
    }

    public boolean getBoolPreferenceByParamName(String fileName, String key, boolean defValue) {
        sharedPreferences = AppContext.mApplication.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(key, defValue);
    }
    /**
     * This variant has no default argument and falls back to false through its fileName overload.
     */
    public boolean getBoolPreferenceByParamName(String key) {
        return getBoolPreferenceByParamName(fileName, key);
    }

    public boolean getBoolPreferenceByParamName(String fileName, String key) {
        sharedPreferences = AppContext.mApplication.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(key, false);
    }

    public Long getLongPreferenceByParamName(String key) {
        return getLongPreferenceByParamName(fileName, key);
    }

    public Long getLongPreferenceByParamName(String fileName, String key) {
        sharedPreferences = AppContext.mApplication.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        // A missing key yields -1, so a stored -1 looks the same as absence. The primitive is
        // boxed, so the Long is never null.
        return sharedPreferences.getLong(key, -1);
    }

    public int getIntPreferenceByParamName(String key) {
        return getIntPreferenceByParamName(fileName, key);
    }

    /**
     * Unlike the (fileName, key) overload, this reads the default file with a caller-chosen
     * fallback. For example, ("count", 5) with no "count" stored returns 5, while the other
     * overload would return 0.
     */
    public int getIntPreferenceByParamName(String key,int defalut) {
        sharedPreferences = AppContext.mApplication.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return sharedPreferences.getInt(key, defalut);
    }

    public int getIntPreferenceByParamName(String fileName, String key) {
        sharedPreferences = AppContext.mApplication.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return sharedPreferences.getInt(key, 0);
    }

    public float getFloatPreferenceByParamName(String key) {
        return getFloatPreferenceByParamName(fileName, key);
    }

    /**
     * Private, so outside callers can only read floats from the default file. A missing key gives
     * -1.
     */
    private float getFloatPreferenceByParamName(String fileName, String key) {
        sharedPreferences = AppContext.mApplication.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return sharedPreferences.getFloat(key, -1);
    }

    public boolean setFloatPreference(String key, float f) {
        return setFloatPreference(fileName, key, f);
    }

    /**
     * Private like its getter, so floats are only written to the default file.
     */
    private boolean setFloatPreference(String fileName, String key, float f) {
        sharedPreferences = AppContext.mApplication.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        Editor editor = sharedPreferences.edit();
        editor.putFloat(key, f);
        return editor.commit();
    }

    public boolean removeSharedPreferenceByKey(String key) {
        // Removes the key only from the default file; there is no overload taking a fileName.
        sharedPreferences = AppContext.mApplication.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        Editor editor = sharedPreferences.edit();
        editor.remove(key);
        return editor.commit();
    }

    public <T> boolean setListPreference(String key, List<T> list) {
        return setListPreference(fileName, key, list);
    }

    public <T> boolean setListPreference(String fileName, String key, List<T> list) {
        sharedPreferences = AppContext.mApplication.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        Editor editor = sharedPreferences.edit();
        // fastjson turns the list into JSON array text; for example, a list holding "a" and "b" is
        // stored as ["a","b"].
        String jsonString = JSON.toJSONString(list);
        editor.putString(key, jsonString);
        return editor.commit();
    }

    public <T> List<T> getListPreference(String key, Class<T> clazz) {
        return getListPreference(fileName, key, clazz);
    }

    /**
     * Elements come back as clazz. A missing or empty value gives a new empty list, never null.
     */
    private <T> List<T> getListPreference(String fileName, String key, Class<T> clazz) {
        // Overwrites the shared field with this file, as every other accessor does.
        sharedPreferences = AppContext.mApplication.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        String               jsonString = sharedPreferences.getString(key, "");
        List<T> list       = new ArrayList<T>();
        if (TextUtils.isEmpty(jsonString)) {
            return list;
        }
        // Elements of text stored by setListPreference are converted to clazz; the result replaces
        // the empty list made above.
        list = JSON.parseArray(jsonString, clazz);
        return list;
    }

    /**
     * Writes to the default file fileName. An object that is not Serializable is rejected before
     * anything is written. An IOException is only printed, and nothing is stored.
     */
    public void putBean(String key, Object obj) {

        if (obj instanceof Serializable)// obj 必须实现Serializable接口
        {
            try {
                // 创建字节输出流
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // 创建字节对象输出流
                ObjectOutputStream oos = new ObjectOutputStream(baos);
                // 然后通过writeObject方法将对象写入
                oos.writeObject(obj);
                // 将字节流编码成base64的字符窜
                String objectStr = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));

                sharedPreferences = AppContext.mApplication.getSharedPreferences(fileName, Context.MODE_PRIVATE);
                // The commit result is discarded, so putBean gives no sign of a failed write.
                sharedPreferences.edit().putString(key, objectStr).commit();

            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            throw new IllegalArgumentException("the obj must implement Serializble");
        }

    }

    /**
     * Reads from the default SharedPreferences file fileName. An empty or missing key returns
     * null. Any decode or deserialization failure is printed and yields null, not an exception.
     */
    public <T> T getBean(String key) {
        // Stays null when any later step throws, which is how the catch path ends up returning
        // null.
        Object obj = null;

        try {

            sharedPreferences = AppContext.mApplication.getSharedPreferences(fileName, Context.MODE_PRIVATE);
            String objectStr = sharedPreferences.getString(key, "");

            // getString returns the "" default for a missing key, so an absent key and an empty
            // stored value both stop here.
            if (objectStr.equals(""))
                return null;

            // Turns the stored text back into the bytes of the object stream written by putBean.
            byte[] buffer = Base64.decode(objectStr.getBytes(), Base64.NO_PADDING);

            // 一样，通过字节输入流获取对象
            ByteArrayInputStream bais = new ByteArrayInputStream(buffer);
            // 创建对象字节输入流
            ObjectInputStream ois = new ObjectInputStream(bais);
            // 通过readObject方法将对象读出
            obj = ois.readObject();

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The cast is unchecked because of erasure. If T is wrong, the ClassCastException appears
        // at the caller's assignment, not inside this method.
        return (T) obj;
    }

}
