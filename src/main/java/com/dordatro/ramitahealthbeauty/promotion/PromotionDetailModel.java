package com.dordatro.ramitahealthbeauty.promotion;

import com.dordatro.ramitahealthbeauty.utils.ServiceAnswer;

/**
 * Gson model for the promotion detail answer.
 */
public class PromotionDetailModel extends ServiceAnswer<Data> {
}
