package com.cylemex.girlsnumber.constants;

public interface ItemClickInterface {
    /**
     * pos is the position of the clicked item as supplied by the caller.
     */
    void onItemClick(int pos);
}
