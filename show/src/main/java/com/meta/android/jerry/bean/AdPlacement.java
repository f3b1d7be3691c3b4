/*
 * Describes one ad placement: library type, position, preload mode, cache pool, serial and
 * parallel lists of AdItem sources, a parallel count, and the limits and gap for extra rounds.
 * parseJson fills every field from a JSONObject and builds each list through parseAdItems.
 * packJson writes the fields back and hands each list to packAdItems, which calls AdItem.packJson
 * per entry. A default-constructed instance holds null lists until parseJson runs.
 */
package com.meta.android.jerry.bean;

import sdk.core.internal.ad.impl.agent.PositionUtil;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdPlacement implements JsonTransact<AdPlacement> {

    /**
     * 库类型
     */
    public int adLibType;

    /**
     * 广告在聚合模式中的位置
     */
    public int pos;

    /**
     * 预加载性质
     */
    public String preload;

    public int cachePool;

    /**
     * 串行广告列表
     */
    public List<AdItem> serialList;

    /**
     * 并行广告列表
     */
    public List<AdItem> parallelList;

    public int parallelCount;

    public int maxExtraRound;

    public int roundGapInMillisecond;

    // Builder-based construction is not supported and always fails
    public AdPlacement(Builder builder) {
        Objects.requireNonNull(null);
        throw null;
    }

    @Override
    public AdPlacement parseJson(JSONObject jsonObject) {
        adLibType = jsonObject.optInt("adLibType");
        // The raw pos goes through PositionUtil.transferInterModelPos before it is stored, and
        // packJson writes the converted value, so a parse-then-pack round trip may change pos.
        pos = PositionUtil.transferInterModelPos(jsonObject.optInt("pos"));
        preload = jsonObject.optString("preload");
        cachePool = jsonObject.optInt("cachePool");
        // Both lists are non-null after parsing; each is empty when its key is absent or its array
        // is empty.
        this.serialList = parseAdItems(jsonObject.optJSONArray("serialList"));
        this.parallelList = parseAdItems(jsonObject.optJSONArray("parallelList"));
        parallelCount = jsonObject.optInt("parallelCount");
        maxExtraRound = jsonObject.optInt("maxExtraRound");
        roundGapInMillisecond = jsonObject.optInt("roundGapInMillisecond");
        return this;
    }

    public static class Builder {

    }

    public AdPlacement() {
    }

    public final List<AdItem> parseAdItems(JSONArray arr) {
        // CopyOnWriteArrayList lets other threads iterate while the list is modified, each
        // iterator seeing a snapshot; entries keep the array's order.
        List<AdItem> list = new CopyOnWriteArrayList<>();
        if (arr != null && arr.length() > 0) {
            for (int i = 0; i < arr.length(); i++) {
                list.add(new AdItem().parseJson(arr.optJSONObject(i)));
            }
        }
        return list;
    }

    public final JSONArray packAdItems(List<AdItem> list) {
        JSONArray jsonArray = new JSONArray();
        if (list != null && list.size() > 0) {
            for (AdItem adItem : list) {
                // AdItem.packJson returns null on a JSONException and such entries are dropped, so
                // the array can be shorter than the list; a null or empty list gives an empty
                // array.
                JSONObject jsonObject = adItem.packJson();
                if (jsonObject != null) {
                    jsonArray.put(jsonObject);
                }
            }
        }
        return jsonArray;
    }

    public int getAdTypeLib() {
        return adLibType;
    }

    public int getCachePool() {
        return cachePool;
    }

    public int getMaxExtraRound() {
        return maxExtraRound;
    }

    public int getParallelCount() {
        return parallelCount;
    }

    public List<AdItem> getParallelList() {
        return parallelList;
    }

    public int getPos() {
        return pos;
    }

    public String getPreload() {
        return preload;
    }

    public int getRoundGapInMillisecond() {
        return roundGapInMillisecond;
    }

    public List<AdItem> getSerialList() {
        return serialList;
    }


    @Override
    public JSONObject packJson() {
        // Returns null on JSONException; both list keys are always written, as empty arrays when a
        // list is null.
        try {
            JSONObject json = new JSONObject();
            json.put("adLibType", adLibType);
            json.put("pos", pos);
            json.put("preload", preload);

            json.put("cachePool", cachePool);
            json.put("serialList", packAdItems(serialList));
            json.put("parallelList", packAdItems(parallelList));

            json.put("parallelCount", parallelCount);
            json.put("maxExtraRound", maxExtraRound);
            json.put("roundGapInMillisecond", roundGapInMillisecond);
            return json;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

}
