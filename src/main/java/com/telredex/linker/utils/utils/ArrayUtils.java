/*
 * Returns up to maxsize leading elements of a list in reverse order, with 0 meaning all of them.
 */
package com.telredex.linker.utils.utils;

import java.util.ArrayList;
import java.util.List;

public class ArrayUtils {
    /**反序取items中的前maxsize个    maxsize 最大个数（包括），若为0则取全部*/
    public static <T> List<T> reverseList(List<T> items,int maxsize) {
        List<T> resultList = new ArrayList<T>();
        if(items.size()>0){
            if(maxsize != 0 ){
                List<T> pastT = new ArrayList<>();
                if(items.size()<maxsize) maxsize = items.size();
                for(int t = 0;t<maxsize;t++){
                    pastT.add(items.get(t));
                }
                // The caller's list is trimmed in place, so [a,b,c,d] with maxsize 2 leaves items
                // as [a,b] and returns [b,a].
                items.clear();
                items.addAll(pastT);
            }
            for(int t = items.size()-1;t>=0;t--){
                resultList.add(items.get(t));
            }
        }
        return resultList;
    }
}
