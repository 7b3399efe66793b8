package com.dordatro.ramitahealthbeauty.about;

import com.dordatro.ramitahealthbeauty.utils.ServiceAnswer;

/**
 * Gson model for the about answer.
 */
public class AboutModel extends ServiceAnswer<Data> {
}
