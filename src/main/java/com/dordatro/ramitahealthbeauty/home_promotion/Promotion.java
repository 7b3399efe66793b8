package com.dordatro.ramitahealthbeauty.home_promotion;

import com.dordatro.ramitahealthbeauty.utils.ServiceAnswer;

/**
 * Gson model for the home promotion answer.
 */
public class Promotion extends ServiceAnswer<Data> {
}
