/*
 * Checks the catalogue lookups, including their different answers for unknown input, and that a
 * gift query result returns the data set on it.
 */
package com.common.ad.googlepay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.common.common.givengift.bean.GivenGiftData;
import com.common.common.givengift.bean.PayQryGivenGiftOut;

import org.junit.Test;

public class PayConstantTest {
    private static final String DIAMOND5 = "survival.io.survive.surviv.survior.serviver.diamond5";

    @Test
    public void catalogueFindsItemsAndMapsSkus() {
        PayConstant.PayItem item = PayConstant.PayItem.getItemByPayId(DIAMOND5);
        assertSame(PayConstant.PayItem.zuanshi2, item);
        assertEquals("4.99", item.price);
        assertNull(PayConstant.PayItem.getItemByPayId("unknown"));
        assertNull(PayConstant.PayItem.getItemByPayId(null));
        assertEquals(DIAMOND5, PayConstant.PayItem.getProductIdBySku(DIAMOND5));
        // An unknown sku gives the empty string while an unknown payId gives null, so callers must
        // test the two results differently.
        assertEquals("", PayConstant.PayItem.getProductIdBySku("unknown"));
    }

    @Test
    public void giftQueryResultCarriesItsData() {
        PayQryGivenGiftOut out = new PayQryGivenGiftOut();
        GivenGiftData data = new GivenGiftData();
        out.setData(data);
        // assertSame demands the very object that was set, not an equal one.
        assertSame(data, out.getData());
    }
}
