/*
 * Lists the in-app purchase products as enum constants and offers two lookups over them. Each
 * constant carries a type code, a product id, a display title and description, a price string and
 * a sku. getItemByPayId maps a product id back to its constant, and getProductIdBySku maps a sku
 * to a product id. In every constant shown the payId and sku strings are identical, so both
 * lookups match the same entry for the same string.
 */
package com.common.ad.googlepay;

public class PayConstant {
    /**
     * Every constant shown uses type 1 and repeats its title as des. The price is kept as a string
     * such as "1.99", so any arithmetic on it needs parsing first.
     */
    public enum PayItem {
        libao(1, "survival.io.survive.surviv.survior.serviver.xuenvlibao", "雪女3000金币", "雪女3000金币", "1.99", "survival.io.survive.surviv.survior.serviver.xuenvlibao"),
        /**
         * libao and libao2 share the same title and description text but have different ids and
         * prices (1.99 against 0.99), so the title cannot serve as a unique key.
         */
        libao2(1, "survival.io.survive.surviv.survior.serviver.snowmaidpack", "雪女3000金币", "雪女3000金币", "0.99", "survival.io.survive.surviv.survior.serviver.snowmaidpack"),
        firstlibao1(1, "survival.io.survive.surviv.survior.serviver.firstgift1", "首充礼包1", "首充礼包1", "0.99", "survival.io.survive.surviv.survior.serviver.firstgift1"),
        firstlibao12(1, "survival.io.survive.surviv.survior.serviver.firstgift2", "首充礼包2", "首充礼包2", "4.99", "survival.io.survive.surviv.survior.serviver.firstgift2"),
        xinshoulibao(1, "survival.io.survive.surviv.survior.serviver.chapterpack1", "新手礼包", "新手礼包", "1.99", "survival.io.survive.surviv.survior.serviver.chapterpack1"),
        level2(1, "survival.io.survive.surviv.survior.serviver.chapterpack2", "第2章礼包", "第2章礼包", "2.99", "survival.io.survive.surviv.survior.serviver.chapterpack2"),
        level3(1, "survival.io.survive.surviv.survior.serviver.chapterpack3", "第3章礼包", "第3章礼包", "4.99", "survival.io.survive.surviv.survior.serviver.chapterpack3"),
        level4(1, "survival.io.survive.surviv.survior.serviver.chapterpack4", "第4章礼包", "第4章礼包", "4.99", "survival.io.survive.surviv.survior.serviver.chapterpack4"),
        level5(1, "survival.io.survive.surviv.survior.serviver.chapterpack5", "第5章礼包", "第5章礼包", "9.99", "survival.io.survive.surviv.survior.serviver.chapterpack5"),
        level6(1, "survival.io.survive.surviv.survior.serviver.chapterpack6", "第6章礼包", "第6章礼包", "9.99", "survival.io.survive.surviv.survior.serviver.chapterpack6"),
        level7(1, "survival.io.survive.surviv.survior.serviver.chapterpack7", "第7章礼包", "第7章礼包", "14.99", "survival.io.survive.surviv.survior.serviver.chapterpack7"),
        level8(1, "survival.io.survive.surviv.survior.serviver.chapterpack8", "第8章礼包", "第8章礼包", "14.99", "survival.io.survive.surviv.survior.serviver.chapterpack8"),
        level9(1, "survival.io.survive.surviv.survior.serviver.chapterpack9", "第9章礼包", "第9章礼包", "19.99", "survival.io.survive.surviv.survior.serviver.chapterpack9"),
        level10(1, "survival.io.survive.surviv.survior.serviver.chapterpack10", "第10章礼包", "第10章礼包", "19.99", "survival.io.survive.surviv.survior.serviver.chapterpack10"),
        zuanshi1(1, "survival.io.survive.surviv.survior.serviver.diamond1", "钻石100", "钻石100", "0.99", "survival.io.survive.surviv.survior.serviver.diamond1"),
        zuanshi2(1, "survival.io.survive.surviv.survior.serviver.diamond5", "钻石700", "钻石700", "4.99", "survival.io.survive.surviv.survior.serviver.diamond5"),
        zuanshi3(1, "survival.io.survive.surviv.survior.serviver.diamond10", "钻石1800", "钻石1800", "9.99", "survival.io.survive.surviv.survior.serviver.diamond10"),
        zuanshi4(1, "survival.io.survive.surviv.survior.serviver.diamond20", "钻石4000", "钻石4000", "19.99", "survival.io.survive.surviv.survior.serviver.diamond20"),
        zuanshi5(1, "survival.io.survive.surviv.survior.serviver.diamond50", "钻石10000", "钻石10000", "49.99", "survival.io.survive.surviv.survior.serviver.diamond50"),
        zuanshi6(1, "survival.io.survive.surviv.survior.serviver.diamond100", "钻石25000", "钻石25000", "99.99", "survival.io.survive.surviv.survior.serviver.diamond100");

        /**
         * The fields are public and final, so each constant's data is fixed once the enum is
         * loaded.
         */
        public final int type;
        public final String payId;
        public final String title;
        public final String des;
        public final String price;
        public final String sku;

        /**
         * Arguments come in the order type, payId, title, des, price, sku, and a new constant must
         * list them in that order. payId and sku are separate arguments, so nothing here keeps
         * them equal.
         */
        PayItem(int type, String payId, String title, String des, String price, String sku) {
            this.type = type;
            this.payId = payId;
            this.title = title;
            this.des = des;
            this.price = price;
            this.sku = sku;
        }

        /**
         * Scans values() in declaration order and returns the first constant whose payId equals
         * the argument, or null when none matches, so callers must check for null. A null argument
         * also gives null, because equals on a non-null payId returns false for it. An id repeated
         * across constants would always resolve to the earlier one.
         */
        public static PayItem getItemByPayId(String payId) {
            for (PayItem item : PayItem.values()) {
                if (item.payId.equals(payId)) {
                    return item;
                }
            }
            return null;
        }

        /**
         * Returns the payId of the first constant whose sku matches, or an empty string rather
         * than null when none does, unlike getItemByPayId. For example, the diamond5 sku finds
         * zuanshi2 and returns its payId, which is the same string.
         */
        public static String getProductIdBySku(String sku) {
            for (PayItem item : PayItem.values()) {
                if (item.sku.equals(sku)) {
                    return item.payId;
                }
            }
            return "";
        }
    }
}
