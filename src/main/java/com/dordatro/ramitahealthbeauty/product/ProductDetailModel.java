package com.dordatro.ramitahealthbeauty.product;

import com.dordatro.ramitahealthbeauty.utils.ServiceAnswer;

/**
 * Gson model for the product detail answer.
 */
public class ProductDetailModel extends ServiceAnswer<DataDetail> {
}
