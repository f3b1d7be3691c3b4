package com.meta.box.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.meta.box.data.model.pay.AgentPayType;
import com.meta.box.data.model.pay.GamePayResultEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PurchaseReflectionStubTest {

    public static class Game {
        final List<GamePayResultEvent> results = new ArrayList<>();

        @Subscribe
        public void onPayResult(GamePayResultEvent event) {
            results.add(event);
        }
    }

    @Test
    public void aGamePurchaseThroughThePaymentStandInEndsUnpaid() {
        Game game = new Game();
        EventBus.getDefault().register(game);
        Map<String, Object> product = new HashMap<>();
        product.put("productId", "gem_60");
        product.put("originPrice", 600);
        product.put("discountPrice", 500);
        try {
            PurchaseReflectionStub.pay(product);
        } finally {
            EventBus.getDefault().unregister(game);
        }
        assertEquals(1, game.results.size());
        GamePayResultEvent result = game.results.get(0);
        assertEquals(-2, result.getPayStatus());
        assertNull(result.getPayOrderId());
        assertEquals(AgentPayType.PAY_TYPE_SIMULATE, result.getPayChannel());
    }

    @Test
    public void theGameGetsTheCommonParamsAsJson() throws Exception {
        JSONObject params = new JSONObject(PurchaseReflectionStub.getPurchaseBaseParams());
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), params.getString("selfPackageName"));
    }
}
