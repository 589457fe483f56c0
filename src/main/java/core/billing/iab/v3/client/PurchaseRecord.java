package core.billing.iab.v3.client;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One owned purchase as the billing service reports it: its JSON data and the store's signature
 * of that data.
 */
public class PurchaseRecord {

    public final String productId;
    public final String responseData;
    public final String signature;

    public PurchaseRecord(String responseData, String signature) throws JSONException {
        this.productId = new JSONObject(responseData).getString("productId");
        this.responseData = responseData;
        this.signature = signature;
    }
}
