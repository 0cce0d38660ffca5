package com.braravex.zqmf.branch.util;

/**
 * HTML 处理
 */
public class HtmlUtil {

	/**
	 * 去掉 html 中名为 tag 的标签(tag 为空时去掉全部标签), 保留其中文字
	 */
	public static String replaceHtmlTag(String tag, String html) {
		if (html == null) {
			return "";
		}
		// With no tag, any tag name that starts with a letter matches.
		String name = (tag == null || tag.length() == 0) ? "[a-zA-Z][^\\s>/]*" : tag;
		// E.g. tag "b": "<b>hi</b>" gives "hi", while "<br>" is kept. Matching ignores case.
		return html.replaceAll("(?i)</?" + name + "(\\s[^>]*)?/?>", "");
	}
}
