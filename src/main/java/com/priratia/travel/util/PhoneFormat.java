/*
 * Formats and validates phone number strings.
 */
package com.priratia.travel.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneFormat {

    public static String format(String old_phone_num) {
        String temp_phone_num = old_phone_num.replace(" ", "");
        int len = temp_phone_num.length();
        String result;
        if (len > 3) {
            result = temp_phone_num.substring(0, 3) + " " + temp_phone_num.substring(3);

            if (len > 7) {
                // Index 8 counts the space added above: 13812345678 becomes 138 12345678 and then
                // 138 1234 5678, while seven or fewer digits get only the first space.
                result = result.substring(0, 8) + " " + result.substring(8);
            }
        } else {
            result = temp_phone_num;
        }
        return result;
    }


    public static boolean isMobileNo(String mobiles) {
        // Matches exactly eleven digits that start with 13, 15 or 18 plus any digit, or with 145,
        // 147, 170, 176, 177 or 178.
        Pattern p = Pattern.compile("^((1[358][0-9])|(14[57])|(17[0678]))\\d{8}$");
        Matcher m = p.matcher(mobiles);

        return m.matches();
    }

}
