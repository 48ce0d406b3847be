package com.torrevel.seekingarrangement.view.fragments;

/** The filtered-out conversations: the sent list's screen over the filtered mailbox (tab 3 of MessagesFragment). */
public class MessagesFilteredFragment extends MessagesSentFragment {
	@Override
	protected String mailbox() {
		return "filtered";
	}

	@Override
	protected String tab() {
		return "3";
	}
}
