/*
 * Builds alphabet index letters for names, so that lists can be grouped A–Z with "#" for
 * everything else. getPhone reads the device's phone contact rows and returns new PhoneBean
 * entries, while getFxsPhone writes the letter onto each TeamUser it is given. Both take the first
 * character of the trimmed name, convert it with CharacterParser.getSelling and map its "unknown"
 * result to "#". They then upper-case the first letter and use isLetter to send anything outside
 * A–Z to "#".
 */
package com.telredex.linker.ui.activity_.customer.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.telredex.linker.ui.activity_.customer.bean.PhoneBean;
import com.telredex.linker.utils.bean.TeamUser;

import java.util.ArrayList;
import java.util.List;

public class PhoneUtil {
    private Uri phoneUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
    public static final String NUM = ContactsContract.CommonDataKinds.Phone.NUMBER;
    public static final String NAME = ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME;
    private Context context;


    public PhoneUtil(Context mContext){
        this.context = mContext;
    }


    public List<PhoneBean> getPhone(){
        CharacterParser characterParser = CharacterParser.getInstance();
        List<PhoneBean> peoples = new ArrayList<>();
        String []projection={NUM,NAME};//获取电话号码和名称
        // Each row of the phone data table is one number, so a contact with two numbers yields two
        // entries with the same name.
        Cursor cursor  = context.getContentResolver().query(phoneUri,projection,null,null,null);
        try {
        while (cursor.moveToNext()){//移动至下一个
            String name = cursor.getString(cursor.getColumnIndex(NAME)).trim();
            if (TextUtils.isEmpty(name)){
                continue;
            }
            String tempStr = characterParser.getSelling(name.substring(0, 1));//获取拼音第一个字
            //判断第一个字是否是以 -，*，+ 等特殊字符开头的
            if(tempStr.equals("unknown"))tempStr="#";
            String letter=tempStr.substring(0,1).toUpperCase();
            // 判断首字母是否是英文字母
            if(!isLetter(letter)){
                letter = "#";
            }
            // The name stored here is read again without trimming; only the letter comes from the
            // trimmed name.
            PhoneBean people = new PhoneBean(cursor.getString(cursor.getColumnIndex(NAME)),cursor.getString(cursor.getColumnIndex(NUM)),letter);//获取联系人姓名和电话号码，并渲染到people
            peoples.add(people);//将people放到peoples里
        }
        } finally {
            // Closing in finally releases the cursor even if a row throws part way through.
            cursor.close();
        }
        return peoples;
    }
    /**
     * Changes the given objects in place and returns the same list; an empty trimmed name gets "#"
     * directly.
     */
    public List<TeamUser> getFxsPhone(List<TeamUser> list){
        CharacterParser characterParser = CharacterParser.getInstance();
        for (TeamUser teamUser : list) {
            String name = teamUser.getCusName().trim();
            if (TextUtils.isEmpty(name)){
                teamUser.setIndex("#");
                continue;
            }
            String tempStr = characterParser.getSelling(name.substring(0, 1));//获取拼音第一个字
            if(tempStr.equals("unknown"))tempStr="#";
            String letter = tempStr.substring(0, 1).toUpperCase();
            // 判断首字母是否是英文字母
            if (!isLetter(letter)) {
                teamUser.setIndex("#");
            } else {
                teamUser.setIndex(letter);
            }
        }
        return list;
    }

    /**
     * 判断字符串首字符是否是字母
     */
    public static boolean isLetter(String str) {
        // Only ASCII a–z and A–Z count, so a first letter such as "É" leads to "#".
        Character c = Character.valueOf(str.charAt(0));
        if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
            return true;
        } else {
            return false;
        }
    }
}
