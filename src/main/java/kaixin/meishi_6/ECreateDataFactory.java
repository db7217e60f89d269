/*
 * Builds a new list holding the getBiaoti value of each EZuowen in mzuowen1, in the same order; a
 * null list throws NullPointerException.
 */
package kaixin.meishi_6;

import java.util.ArrayList;
import java.util.List;

import kaixin.meishi_6.mdoel.EZuowen;

public class ECreateDataFactory {
  
    public static List<String> createUpdateData(  
            int currentPage, int pageSize,ArrayList<EZuowen> mzuowen1) {  
    	List<String> mlist = new ArrayList<String>();
    	for(int i=0;i<mzuowen1.size();i++){
    		mlist.add(mzuowen1.get(i).getBiaoti());
    	}
        return mlist;  
    }  
}
