package com.dordatro.ramitahealthbeauty.contact;

import com.dordatro.ramitahealthbeauty.utils.ServiceAnswer;

/**
 * Gson model for the contact list of one region.
 */
public class ContactModel extends ServiceAnswer<Data> {
}
