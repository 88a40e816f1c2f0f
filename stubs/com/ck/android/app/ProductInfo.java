// Stand-in for the CK pay SDK's product: the name, price and description to pay for.
package com.ck.android.app;

import java.util.HashMap;

public class ProductInfo {
    final HashMap<String, String> info;

    public ProductInfo(HashMap<String, String> info) {
        this.info = info;
    }
}
