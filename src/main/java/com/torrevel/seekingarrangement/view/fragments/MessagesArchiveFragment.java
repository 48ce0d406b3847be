package com.torrevel.seekingarrangement.view.fragments;

/** The archived conversations: the sent list's screen over the archive mailbox (tab 2 of MessagesFragment). */
public class MessagesArchiveFragment extends MessagesSentFragment {
	@Override
	protected String mailbox() {
		return "archive";
	}

	@Override
	protected String tab() {
		return "2";
	}
}
