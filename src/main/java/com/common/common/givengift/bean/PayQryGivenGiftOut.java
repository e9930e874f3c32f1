/*
 * Holds one GivenGiftData value with a getter and setter on top of the drqsq_2 parent type.
 */
package com.common.common.givengift.bean;

import KaGoe.drqsq_2;

import androidx.annotation.Keep;

@Keep
public class PayQryGivenGiftOut extends drqsq_2 {

    private GivenGiftData data;

    public GivenGiftData getData() {
        return this.data;
    }

    public void setData(GivenGiftData data) {
        this.data = data;
    }

}
