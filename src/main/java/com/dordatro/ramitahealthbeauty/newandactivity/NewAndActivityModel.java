package com.dordatro.ramitahealthbeauty.newandactivity;

import com.dordatro.ramitahealthbeauty.utils.ServiceAnswer;

/**
 * Gson model for the news list and the news detail answers.
 */
public class NewAndActivityModel extends ServiceAnswer<Data> {
}
