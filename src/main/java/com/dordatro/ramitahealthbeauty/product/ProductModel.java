package com.dordatro.ramitahealthbeauty.product;

import com.dordatro.ramitahealthbeauty.utils.ServiceAnswer;

/**
 * Gson model for the product group list.
 */
public class ProductModel extends ServiceAnswer<Data> {
}
