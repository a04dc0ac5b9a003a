/*
 * Static string helpers: empty and blank checks, JSON-array parsing into lists, truncation with
 * ellipses, masking of sensitive text, file-name cleanup and small HTML fragments. The methods
 * keep no state and are independent of each other. ifEmpty, pipe, cleanForFileName and
 * maskAdminUser reuse isEmpty, and pipeFileName delegates to pipe.
 */
package top.leve.datamap.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class StringUtil {

  /**
   * 校验字符串是否是数组
   * @param s 待校验字符串
   * @return 是否是数组
   */
  public static boolean isArray(String s) {
    // Only the first and last characters are checked, so "[x" fails while "[a]b]" passes; the
    // content between them is not validated.
    return s.startsWith("[") && s.endsWith("]");
  }

  public static List<String> parseStringToList(String s) {
    if (s == null) {
      return new ArrayList<String>();
    }

    // Bracketed input is read by Gson as a JSON string array, e.g. ["a","b"] gives [a, b]; any
    // other text becomes a one-element list, e.g. abc gives [abc].
    if (isArray(s)) {
      Type type = new TypeToken<ArrayList<String>>() {}.getType();
      return new Gson().fromJson(s, type);
    } else {
      List<String> list = new ArrayList<String>();
      list.add(s);

      return list;
    }
  }

  public static boolean isEmpty(String s) {
    // Whitespace-only text counts as non-empty here, unlike isBlank.
    return (s == null || s.equals(""));
  }

  public static boolean isBlank(String s) {
    return s == null || s.trim().isEmpty();
  }

  /**
   * 强调（HTML 加粗）
   */
  public static String emphasize(String s) {
    return "<b>" + s + "</b>";
  }

  /**
   * 首行缩进：n 个全角空格
   */
  public static String indent(int n) {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < n; i++) {
      sb.append('\u3000');
    }
    return sb.toString();
  }

  /**
   * HTML 换行
   */
  public static String lineBreak() {
    return "<br/>";
  }

  /**
   * 若字符串为空字符串，则用作替换
   *
   * @param input       待校验字符串
   * @param replacement 替换字符串
   * @return 原字符串或替换字符串
   */
  public static String ifEmpty(String input, String replacement) {
    if (isEmpty(input)) {
      return replacement;
    } else {
      return input;
    }
  }

  public static String pipe(String input, int length, String placeholder, boolean clean) {
    if (isEmpty(input)) {
      return placeholder;
    }

    if (length < 1) {
      return input;
    }

    if (input.length() <= length) {
      return input;
    }

    // Too short for an ellipsis: keep the tail when clean, else the head, e.g. abcdefghij at 3
    // gives hij or abc.
    if (length <= 3) {
      if (clean) {
        return input.substring(input.length() - length);
      } else {
        return input.substring(0, length);
      }
    }

    // Three characters go to the ellipsis, so the result is exactly length long: abcdefghij at 6
    // gives ...hij or abc....
    if (clean) {
      return "..." + input.substring(input.length() - length + 3);
    } else {
      return input.substring(0, length - 3) + "...";
    }
  }

  public static String pipeFileName(String input, int length, boolean clean) {
    String[] arr = input.split(File.separator);
    // Only the part after the last separator is kept before truncating.
    String fileName = arr[arr.length - 1];

    return pipe(fileName, length, "...", clean);
  }

  /**
   * 清理字符串，使之能够用作文件名
   *
   * @param input the original string
   * @return the string without special symbols
   */
  public static String cleanForFileName(String input) {
    if (!isEmpty(input)) {
      return input
          .trim()
          .replaceAll("[\\s\\\\?@#()\\[\\]*|'\"<>]", "_");
    }

    return "";
  }

  public static String maskAdminUser(String s) {
    if (StringUtil.isEmpty(s)) {
      return s;
    }

    int l = s.length();

    // Short values lose their last character, so abcd becomes abc***; a single character is kept
    // whole, so a becomes a***.
    if (l < 5) {
      return new StringBuilder()
          .append((l - 1) > 0
              ? s.substring(0, l - 1)
              : s.substring(0, l))
          .append("***")
          .toString();
    } else {
      // longer than 8: first 6 *** last 2; otherwise first 3 *** last 1
      return new StringBuilder()
          .append((l - 8) > 0
              ? s.substring(0, 6)
              : s.substring(0, 3))
          .append("***")
          .append((l - 8) > 0
              ? s.substring(l - 2, l)
              : s.substring(l - 1, l))
          .toString();
    }
  }

  /**
   * 隐藏信息的部分内容（使用“**”）
   *
   * @param s            字符串
   * @param leftVisible  左可见长度
   * @param rightVisible 右可见长度
   * @return 脱敏后的字符串
   */
  public static String mask(String s, int leftVisible, int rightVisible) {
    if (s.length() == 1) {
      return s + "**";
    }

    int h = leftVisible < 1 ? 1 : leftVisible;
    int t = rightVisible < 1 ? 1 : rightVisible;

    if (h >= s.length()) {
      h = s.length() - 1;
    }

    if (t >= s.length()) {
      t = s.length() - 1;
    }

    // When the visible parts would overlap, each is cut to at most half of length minus one: abcd
    // with 3 and 3 gives a**d.
    if (h + t > s.length()) {
      h = Math.min((s.length() - 1) / 2, h);
      t = Math.min((s.length() - 1) / 2, t);
    }

    return s.substring(0, h) + "**" + s.substring(s.length() - t);
  }

  /**
   * 转义字符串
   *
   * @param s 字符串
   * @return escaped 处理后的字符串
   */
  public static String escape(String s) {
    // Each comma gets a backslash in front, so a,b becomes a\,b.
    return s.replaceAll("([,])\\1??", "\\\\$1");
  }
}
