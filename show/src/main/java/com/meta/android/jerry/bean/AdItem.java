/*
 * One ad source entry, made of unit id, type, provider, price and extra, that round-trips through
 * org.json. parseJson overwrites the five fields from a JSONObject and returns this, and packJson
 * writes the same five keys back. equals and hashCode both use all five fields, so items parsed
 * from identical JSON compare equal and hash alike.
 */
package com.meta.android.jerry.bean;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdItem implements JsonTransact<AdItem> {

    public String unitId;

    public int type;

    public String provider;

    public int price;

    public String extra;

    // Builder-based construction is not supported and always fails
    public AdItem(Builder builder) {
        Objects.requireNonNull(null);
        throw null;
    }

    @Override
    public AdItem parseJson(JSONObject jsonObject) {
        // Missing keys fall back to the optString/optInt defaults instead of throwing; ints read
        // as 0 when absent or not numeric, and existing values are overwritten either way.
        unitId = jsonObject.optString("unitId");
        type = jsonObject.optInt("type");
        provider = jsonObject.optString("provider");
        price = jsonObject.optInt("price");
        extra = jsonObject.optString("extra");
        return this;
    }

    public String getExtra() {
        return extra;
    }

    public int getPrice() {
        return price;
    }

    public String getProvider() {
        return provider;
    }

    public int getType() {
        return type;
    }

    public String getUnitId() {
        return unitId;
    }

    public static class Builder {
    }

    /**
     * No-argument constructor used before parseJson, as AdPlacement.parseAdItems does.
     */
    public AdItem() {
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        AdItem adItem = (AdItem) obj;
        return type == adItem.type &&
                price == adItem.price &&
                unitId.equals(adItem.unitId) &&
                provider.equals(adItem.provider) &&
                extra.equals(adItem.extra);
    }

    @Override
    public int hashCode() {
        return Objects.hash(unitId, type, provider, price, extra);
    }


    @Override
    public JSONObject packJson() {
        // Any JSONException is printed and turned into a null result, so callers such as
        // AdPlacement.packAdItems must handle null.
        try {
            JSONObject json = new JSONObject();
            json.put("unitId", unitId);
            json.put("type", type);
            json.put("provider", provider);
            json.put("price", price);
            json.put("extra", extra);
            return json;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String toString() {
        return "AdItem{" +
                "unitId='" + unitId + '\'' +
                ", type=" + type +
                ", provider='" + provider + '\'' +
                ", price=" + price +
                ", extra='" + extra + '\'' +
                '}';
    }
}
