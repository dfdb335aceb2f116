// Stand-in for the Firebase Realtime Database client (not the real SDK), written for this project.
// Wraps one node of the parsed JSON (JSONObject, JSONArray, a leaf value, or null if missing).
package com.google.firebase.database;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class DataSnapshot {

    // Firebase key order: 32-bit integer keys first, numerically; then the rest as strings.
    static final Comparator<String> KEY_ORDER = new Comparator<String>() {
        @Override
        public int compare(String a, String b) {
            Integer x = intKey(a);
            Integer y = intKey(b);
            if (x != null && y != null) {
                return Integer.compare(x, y);
            }
            if (x != null) {
                return -1;
            }
            if (y != null) {
                return 1;
            }
            return a.compareTo(b);
        }
    };

    private final Object node;

    DataSnapshot(Object node) {
        this.node = node == JSONObject.NULL ? null : node;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        for (Object child : childNodes(node)) {
            children.add(new DataSnapshot(child));
        }
        return children;
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        return (T) convert(node, valueType);
    }

    private static Integer intKey(String key) {
        try {
            int value = Integer.parseInt(key);
            return String.valueOf(value).equals(key) ? value : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // Child nodes in Firebase key order; empty for a leaf or a missing node.
    static List<Object> childNodes(Object node) {
        List<Object> children = new ArrayList<>();
        if (node instanceof JSONObject) {
            JSONObject object = (JSONObject) node;
            List<String> keys = new ArrayList<>();
            Iterator<String> it = object.keys();
            while (it.hasNext()) {
                keys.add(it.next());
            }
            Collections.sort(keys, KEY_ORDER);
            for (String key : keys) {
                if (!object.isNull(key)) {
                    children.add(object.opt(key));
                }
            }
        } else if (node instanceof JSONArray) {
            JSONArray array = (JSONArray) node;
            for (int i = 0; i < array.length(); i++) {
                if (!array.isNull(i)) {
                    children.add(array.opt(i));
                }
            }
        }
        return children;
    }

    // Converts a JSON node to the given type, the way Firebase maps data to Java objects.
    static Object convert(Object node, Type type) {
        if (node == null || node == JSONObject.NULL) {
            return null;
        }
        Class<?> raw = rawClass(type);
        boolean leaf = !(node instanceof JSONObject) && !(node instanceof JSONArray);
        if (raw == String.class && leaf) {
            // Any leaf, number or boolean too, becomes its text here, whereas real Firebase fails
            // when a non-string value is read as String.
            return String.valueOf(node);
        }
        if (raw.isAssignableFrom(ArrayList.class) && !leaf) {
            Type elementType = Object.class;
            if (type instanceof ParameterizedType) {
                elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
            }
            List<Object> list = new ArrayList<>();
            for (Object child : childNodes(node)) {
                list.add(convert(child, elementType));
            }
            return list;
        }
        if (node instanceof JSONObject && !raw.isInterface()) {
            return toBean((JSONObject) node, raw);
        }
        // Numbers, booleans and maps end here as IllegalArgumentException, whereas real Firebase
        // converts them and reports failures as DatabaseException.
        throw new IllegalArgumentException("Can't convert " + node.getClass().getSimpleName()
                + " to " + raw.getName());
    }

    private static Object toBean(JSONObject object, Class<?> beanClass) {
        Object bean;
        try {
            // Only a public no-argument constructor works here, whereas real Firebase also accepts
            // a non-public one.
            bean = beanClass.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(beanClass.getName()
                    + " needs a public no-argument constructor", e);
        }
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Method setter = findSetter(beanClass, key);
            if (setter == null) {
                continue;
            }
            Type paramType = setter.getGenericParameterTypes()[0];
            Object value = convert(object.opt(key), paramType);
            try {
                setter.invoke(bean, value);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Can't set " + key + " on "
                        + beanClass.getName(), e);
            }
        }
        return bean;
    }

    private static Method findSetter(Class<?> beanClass, String key) {
        if (key.isEmpty()) {
            return null;
        }
        String name = "set" + Character.toUpperCase(key.charAt(0)) + key.substring(1);
        // Only public setters are matched, whereas real Firebase also fills public fields and
        // honours @PropertyName.
        for (Method method : beanClass.getMethods()) {
            if (method.getName().equals(name) && method.getParameterTypes().length == 1) {
                return method;
            }
        }
        return null;
    }

    private static Class<?> rawClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        return Object.class;
    }
}
