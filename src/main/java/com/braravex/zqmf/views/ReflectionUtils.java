package com.braravex.zqmf.views;

import android.util.Log;

import com.braravex.zqmf.branch.util.Logger;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 属性获取反射
 *
 */
public class ReflectionUtils {
	private final static String TAG = ReflectionUtils.class.getName();

	/**
	 * 获取字段的值
	 *
	 * @param cls 类対象
	 * @param fieldName 字段名
	 * @param receiver 接收对象
	 * @return 返回字段的值
	 */
	public static Object getFieldValue(Class<?> cls, String fieldName, Object receiver) {
		// Fields are looked up with getDeclaredField on cls itself, so inherited fields are not
		// found. Pass null as receiver for static fields.
		try {
			Field field = cls.getDeclaredField(fieldName);
			field.setAccessible(true);
			// 获取字段的值
			return field.get(receiver);
		} catch (Exception e) {
			// Any failure is only logged. A null return can mean either an error or a field that
			// really holds null.
			Logger.d(TAG, Log.getStackTraceString(e));
		}
		return null;
	}

	/**
	 * 设置字段的值
	 *
	 * @param cls 类对象
	 * @param fieldName 字段名
	 * @param receiver 接收对象
	 * @param value 字段的值
	 */
	public static void setFieldValue(Class<?> cls, String fieldName, Object receiver, Object value) {
		try {
			Field field = cls.getDeclaredField(fieldName);
			//设置属性为可用
			field.setAccessible(true);
			//设置字段的值
			field.set(receiver, value);
		} catch (Exception e) {
			Logger.d(TAG, Log.getStackTraceString(e));
		}
	}

	/**
	 * 调用方法
	 *
	 * @param cls 类对象
	 * @param methodName 方法名
	 * @param parameterTypes 方法参数类型
	 * @param receiver 接收对象
	 * @param args 方法参数
	 * @return 返回方法调用结果
	 */
	public static Object invokeMethod(Class<?> cls, String methodName, Class<?>[] parameterTypes, Object receiver, Object... args) {
		try {
			// parameterTypes must match the declared signature exactly. Failures, including
			// exceptions thrown by the target method, are logged and give null.
			Method method = cls.getDeclaredMethod(methodName, parameterTypes);
			method.setAccessible(true);
			//调用方法
			return method.invoke(receiver, args);
		} catch (Exception e) {
			Logger.d(TAG, Log.getStackTraceString(e));
		}
		return null;
	}
}
