/*
 * An empty data class kept by @Keep; a gift query result carries an instance of it.
 */
package com.common.common.givengift.bean;

import androidx.annotation.Keep;

@Keep
public class GivenGiftData {
}
