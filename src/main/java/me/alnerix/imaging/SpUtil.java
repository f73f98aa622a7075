/*
 * Static helpers over one private SharedPreferences file named "SpUtil", cached in a static field
 * on first use. Strings, booleans, longs and ints are stored directly and each put commits
 * synchronously. Objects, lists and maps go through put and get instead. put writes them with Java
 * serialization and stores the bytes as a Base64 string under the key; get reads that string back
 * and deserializes it. The typed wrappers catch every exception and print it. Failed reads return
 * null, except getList, which returns an empty list.
 */
package me.alnerix.imaging;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * SharedPreferences 工具类
 */
public class SpUtil {
    /**
     * Created once; after that the context passed to later calls is not used to look up
     * preferences.
     */
    private static SharedPreferences sp;

    private static SharedPreferences getSp(Context context) {
        if (sp == null) {
            sp = context.getSharedPreferences("SpUtil", Context.MODE_PRIVATE);
        }
        return sp;
    }

    public static void putString(Context context, String key, String value) {
        SharedPreferences.Editor edit = getSp(context).edit();
        edit.putString(key, value);
        // commit writes to disk on the calling thread; its boolean result is ignored.
        edit.commit();
    }

    public static String getString(Context context, String key) {
        // A missing key gives "", which get treats as no stored object.
        return getSp(context).getString(key, "");
    }

    public static String getString(Context context, String key, String defValue) {
        return getSp(context).getString(key, defValue);
    }


    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor edit = getSp(context).edit();
        edit.putBoolean(key, value);
        edit.commit();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getSp(context).getBoolean(key, defValue);
    }


    public static void putLong(Context context, String key, long value) {
        SharedPreferences.Editor edit = getSp(context).edit();
        edit.putLong(key, value);
        edit.commit();
    }

    public static long getLong(Context context, String key, long defValue) {
        return getSp(context).getLong(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        SharedPreferences.Editor edit = getSp(context).edit();
        edit.putInt(key, value);
        edit.commit();
    }

    public static int getInt(Context context, String key, int defValue) {
        return getSp(context).getInt(key, defValue);
    }

    /**
     * 存储实体类对像
     *
     * @param <T> 要存储实体类需要实现Serializable接口
     */
    public static <T extends Serializable> void putObject(Context context, String key, T value) {
        try {
            // put returns without writing when value is null, so a null keeps any previously
            // stored value under the key.
            put(context, key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取一个实体类
     * 如果出错返回null
     */
    public static <T extends Serializable> T getObject(Context context, String key) {
        try {
            // The cast is unchecked (T erases to Serializable), so a stored object of another type
            // fails only where the caller assigns it.
            T value = (T) get(context, key);
            return value;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 存储集合列表
     *
     * @param value 集合元素的Class对象必须实现Serializable接口
     */
    public static void putList(Context context, String key, List<? extends Serializable> value) {
        try {
            put(context, key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取集合
     * 如果没有该key对应的集合返回null,出错时返回一个空集合
     */
    public static <E extends Serializable> List<E> getList(Context context, String key) {
        try {
            // A missing key makes get return null, so null is returned here; the element type is
            // not checked.
            List<E> value = (List<E>) get(context, key);
            return value;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception, such as a corrupt string or a class that no longer
        // exists.
        return new ArrayList<E>();

    }

    /**
     * 存储序列化map
     *
     * @param <K> 序列化key的Class对象,需要是实现Serializable接口的类
     * @param <V> 序列化value的Class对象,和K一样
     */
    public static <K extends Serializable, V extends Serializable> void putSerializableMap(Context context, String key, Map<K, V> value) {
        try {
            put(context, key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取序列化的map
     * 如果没有该序列化map返回null
     */
    public static <K extends Serializable, V extends Serializable> Map<K, V> getSerializableMap(Context context, String key) {
        try {
            Map<K, V> value = (Map<K, V>) get(context, key);
            return value;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 存储自定义Map集合
     */
    public static <K, V> void putMap(Context context, String key, Map<K, V> value) {
        // No Serializable bound here, so a map with non-serializable contents throws
        // NotSerializableException inside put; it is printed and nothing is stored.
        try {
            put(context, key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取自定义的map对象
     * 如果该对象不存在则返回null
     */
    public static <K, V> Map<K, V> getMap(Context context, String key) {
        try {
            Map<K, V> value = (Map<K, V>) get(context, key);
            return value;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    private static void put(Context context, String key, Object value) throws IOException {
        if (value == null) {
            return;
        }
        //把数据写入byte
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream objectOutputStream = new ObjectOutputStream(baos);
        objectOutputStream.writeObject(value);
        // Base64.DEFAULT inserts line breaks into the text; decoding with the same flag in get
        // accepts them.
        String string = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));

        baos.close();
        objectOutputStream.close();
        putString(context, key, string);
    }


    private static Object get(Context context, String key) throws IOException, ClassNotFoundException {
        Object obj = null;
        String str = getString(context, key);
        // An empty or missing string means nothing is stored, so null is returned without
        // deserializing.
        if (TextUtils.isEmpty(str)) return null;
        byte[] bytes = Base64.decode(str.getBytes(), Base64.DEFAULT);
        ByteArrayInputStream bain = new ByteArrayInputStream(bytes);
        ObjectInputStream objectInputStream = new ObjectInputStream(bain);
        // ClassNotFoundException or a corrupt stream propagate to the typed wrappers, which catch
        // them.
        obj = objectInputStream.readObject();
        bain.close();
        objectInputStream.close();
        return obj;
    }
}
