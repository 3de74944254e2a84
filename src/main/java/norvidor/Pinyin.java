/*
 * Converts Chinese text to Hanyu Pinyin with pinyin4j, either as full syllables or as one initial
 * letter per character. Both methods walk the input one char at a time, use only the first reading
 * pinyin4j returns for a character, and pass other chars through unchanged.
 */
package norvidor;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class Pinyin {

    /**
     * 将汉字转换为不带声调的小写拼音，非汉字字符原样保留
     */
    public static String getPinYin(String src) {
        char[] chars = null;
        chars = src.toCharArray();
        String[] pinyins = new String[chars.length];

        // Lowercase, no tone marks, ü written as v, so 中国 becomes zhongguo.
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE); // 小写
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        String result = "";
        int length = chars.length;
        try {
            for (int i = 0; i < length; i++) {
                // Only chars in U+4E00 to U+9FA5 are looked up, one char per match, so a character
                // with several readings contributes only its first.
                if (Character.toString(chars[i]).matches(
                        "[\\u4E00-\\u9FA5]+")) { // 判断是否是汉字
                    pinyins = PinyinHelper.toHanyuPinyinStringArray(chars[i], format);
                    result += pinyins[0];

                } else
                    result += Character.toString(chars[i]);
            }
            return result;
        } catch (BadHanyuPinyinOutputFormatCombination e) {

            // The catch falls through to the return below, giving back whatever was converted
            // before the error.
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取每个字拼音的首字母，无拼音的字符原样保留
     */
    public static String getPinYinHeadChar(String src) {
        String convert = "";
        for (int j = 0; j < src.length(); j++) {
            char word = src.charAt(j);

            // This uses pinyin4j's default format, but only the first letter is kept, so 中国a gives
            // zga; a null array means no reading and the char itself is kept.
            String[] pinyinArray = PinyinHelper.toHanyuPinyinStringArray(word);

            if (pinyinArray != null) {
                convert += pinyinArray[0].charAt(0);
            } else {
                convert += word;
            }
        }
        return convert;
    }

    public static void main(String[] args) {
    }
}
