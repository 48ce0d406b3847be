package com.torrevel.seekingarrangement.view.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.SwitchCompat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.repositories.MessagesManager;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.models.MessagesUserModel;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.Constants;
import com.torrevel.seekingarrangement.utils.CustomLayoutManager;
import com.torrevel.seekingarrangement.utils.ItemClickSupport;
import com.torrevel.seekingarrangement.utils.SAPreferences;
import com.torrevel.seekingarrangement.view.activities.SAMainActivity;
import com.torrevel.seekingarrangement.view.adapters.MessagesUserAdapter;

import java.util.ArrayList;

/**
 * Sent-mailbox list of conversations. Pages load as the user scrolls down, and the list can be
 * narrowed by an unread-only switch and a search text.
 */
public class MessagesSentFragment extends BaseFragment implements
		CompoundButton.OnCheckedChangeListener, TextView.OnEditorActionListener {

	private RecyclerView rv_list_messages;
	private ProgressBar pb_paginate;
	private RelativeLayout lay_no_conversations;
	private RelativeLayout view_inbox_top;
	private SwitchCompat switch_show_unread_only;
	private EditText edit_text_search;
	private CustomLayoutManager lLayout;
	private MessagesUserAdapter messagesUserAdapter;
	private MessagesManager messagesManager;
	/**
	 * True while a scroll-triggered page fetch is in flight. It blocks further page requests and
	 * tells updateAdapter to append rather than rebuild. updateAdapter clears it.
	 */
	boolean loading = false;
	ArrayList<Object> items;
	/**
	 * Next page number to request. It starts at 1, goes up once per updateAdapter call, and goes
	 * back to 1 whenever the list is reset.
	 */
	int count = 1;
	/**
	 * Set only while disableReadOnly unchecks the switch, so onCheckedChanged does not reset the
	 * list and refetch.
	 */
	boolean fromTabChanged = false;
	private RelativeLayout parent;
	/**
	 * Row index from the last long press that opened the delete dialog. notifyAfterDeleteSuccess
	 * removes this index, so it must still match the list when the delete succeeds.
	 */
	int positionLong = -1;
	private Button bt_browsemembers;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_messages_common,
				container, false);
		init(view);
		return view;
	}

	private void init(View view) {
		messagesManager = ModelManager.getInstance().getMessagesManager();
		rv_list_messages = (RecyclerView) view
				.findViewById(R.id.rv_list_messages);
		pb_paginate = (ProgressBar) view.findViewById(R.id.pb_paginate);
		lay_no_conversations = (RelativeLayout) view
				.findViewById(R.id.lay_no_conversations);
		view_inbox_top = (RelativeLayout) view
				.findViewById(R.id.view_inbox_top);
		parent = view_inbox_top;
		switch_show_unread_only = (SwitchCompat) view
				.findViewById(R.id.switch_show_unread_only);
		edit_text_search = (EditText) view.findViewById(R.id.edit_text_search);
		lLayout = new CustomLayoutManager(getActivity());
		rv_list_messages.setLayoutManager(lLayout);
		switch_show_unread_only.setOnCheckedChangeListener(this);
		edit_text_search.setOnEditorActionListener(this);
		bt_browsemembers = (Button) view.findViewById(R.id.bt_browsemembers);
		bt_browsemembers.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				((SAMainActivity)getActivity()).setSelectedBottomNavigation(0);
				
			}
		});
		
		rvListAndPagination();
	}

	private void rvListAndPagination() {
		ItemClickSupport.addTo(rv_list_messages)
        .setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
            	
            	try {
					pb_paginate.setVisibility(View.GONE);
					// The list holds plain Objects. Only MessagesUserModel rows open a
					// conversation, and every other row type ignores the tap.
					if (items.get(position) instanceof MessagesUserModel) {
						MessagesUserModel messagesUserModel = (MessagesUserModel) items
								.get(position);
						((MessagesFragment) getParentFragment())
								.callOnMsgClick(
										messagesUserModel
												.getUid(),
										messagesUserModel
												.getmName(),
										messagesUserModel
												.getmAge(),
										messagesUserModel
												.getmLocation(),
										messagesUserModel
												.getmImageURL(),
										messagesUserModel
												.getMemberUid(),

										messagesUserModel
												.getSex());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
        })
        .setOnItemLongClickListener(new ItemClickSupport.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClicked(RecyclerView recyclerView, int position, View v) {
            	
            	try {
					pb_paginate.setVisibility(View.GONE);
					if (items.get(position) instanceof MessagesUserModel) {
						positionLong = position;
						MessagesUserModel messagesUserModel = (MessagesUserModel) items
								.get(position);
						showDialogForDeleteConversation(messagesUserModel
								.getUid());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
        // The long press is always consumed, even on rows that are not conversations, so no normal
        // click follows it.
        return true;
            }
        });
		
		rv_list_messages.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView,
					int newState) {
				super.onScrollStateChanged(recyclerView, newState);
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				int visibleItemCount = lLayout.getChildCount();
				int totalItemCount = lLayout.getItemCount();
				lLayout.findFirstVisibleItemPosition();
				int pastVisiblesItems = lLayout.findFirstVisibleItemPosition();

				// Only downward scrolls can start a fetch. Upward scrolls and layout passes with
				// dy of 0 are ignored.
				if (dy > 0) // check for scroll down
				{
					if (!loading) {

						// Fetch the next page once the last row is on screen. Example: first
						// visible 15 plus 6 visible is 21, which is at least a total of 21, so a
						// fetch starts.
						if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
							loading = true;
							pb_paginate.setVisibility(View.VISIBLE);
							String uid = SAPreferences.readString(
									getActivity(), "uid");
							if (CommonUtility
									.isNetworkAvailable(getActivity())) {
								// Example: page 2 with unread on and search "amy" gives
								// "/conversations?mailbox=sent&page=2&unread=1&q=amy". The search
								// text goes in exactly as typed.
								String fethQuery = "/conversations?mailbox=" + mailbox() + "&page="
										+ count;
								if (switch_show_unread_only.isChecked()) {
									String queryString = edit_text_search
											.getEditableText().toString();
									if (!CommonUtility.isEmpty(queryString))
										fethQuery = fethQuery
												+ "&unread=1"+"&q="+queryString;
									else
										fethQuery = fethQuery + "&unread=1";
								} else {
									String queryString = edit_text_search
											.getEditableText().toString();
									if (!CommonUtility.isEmpty(queryString))
										fethQuery = fethQuery+"&q="+queryString;
								}
								messagesManager.getResultsForMessages(
										getActivity(), uid, fethQuery, tab(),
										false);
							} else {
								loading = false;
								pb_paginate.setVisibility(View.GONE);
								CommonUtility.showSnackBar(parent,
										Constants.INTERNET_MESSAGE);
							}
						}
					}
				}
			}
		});
	}

	/**
	 * uid is the conversation's uid. The signed-in user's id is read from preferences only when OK
	 * is pressed.
	 */
	private void showDialogForDeleteConversation(final String uid) {
		androidx.appcompat.app.AlertDialog.Builder alertDialog = new AlertDialog.Builder(
				getActivity());
		alertDialog.setTitle("Seeking Arrangement");
		alertDialog
				.setMessage("Are you sure you want to delete the conversation?");
		alertDialog.setPositiveButton("OK",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						String userid = SAPreferences.readString(getActivity(),
								"uid");
						dialog.dismiss();

						messagesManager.deleteConversation(getActivity(),
								userid, uid, "DELETE");

					}
				});
		alertDialog.setNegativeButton("cancel",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		alertDialog.show();
	}

	public void notifyFrag() {
		callWeb();
	}

	private void callWeb() {

		try {
			if (getActivity() != null) {
				if (CommonUtility.isNetworkAvailable(getActivity())) {
					// Skip the blocking progress dialog while a page fetch is running (the bottom
					// spinner already shows), or when the dialog is already up.
					if (!loading
							&& !CommonUtility.alertDialog.isShowing()) {
						CommonUtility.showProgressDialog(getActivity());
					}
					String uid = SAPreferences
							.readString(getActivity(), "uid");
					String fethQuery = "/conversations?mailbox=" + mailbox() + "&page="
							+ count;
					if (switch_show_unread_only.isChecked()) {
						String queryString = edit_text_search
								.getEditableText().toString();
						if (!CommonUtility.isEmpty(queryString))
							fethQuery = fethQuery
									+ "&unread=1"+"&q="+queryString;
						else
							fethQuery = fethQuery + "&unread=1";
					} else {
						String queryString = edit_text_search
								.getEditableText().toString();
						if (!CommonUtility.isEmpty(queryString))
							fethQuery = fethQuery+"&q="+queryString;
					}
					// Fetches page count with the same filters as the scroll fetch. The last
					// argument is true here and false for scroll fetches.
					messagesManager.getResultsForMessages(getActivity(), uid,
							fethQuery, tab(), true);
				} else {
					CommonUtility.showSnackBar(parent,
							Constants.INTERNET_MESSAGE);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void disableReadOnly() {
		try {
			// The flag is raised before setChecked(false) because the checked-change callback runs
			// synchronously inside that call.
			fromTabChanged = true;
			if (switch_show_unread_only != null)
				switch_show_unread_only.setChecked(false);
			fromTabChanged = false;
		} catch (Exception e) {
	}

}

public void updateAdapter() {
nodata(true);
try {
	pb_paginate.setVisibility(View.GONE);
	// When not paginating, build a new adapter over the cached list. When paginating, the appended
	// rows only need a notify.
	if (!loading) {
		messagesUserAdapter = new MessagesUserAdapter(
				getUserArrayList(),mailbox());
		rv_list_messages.setAdapter(messagesUserAdapter);
	} else {
		messagesUserAdapter.notifyDataSetChanged();
	}
	count++;
	loading = false;
} catch (Exception e) {
	e.printStackTrace();
}
}

/**
 * Nothing is removed from an empty list. Removing the last row switches to the empty-state view.
 */
public void notifyAfterDeleteSuccess() {
if (!items.isEmpty()) {
	items.remove(positionLong);
	if (messagesUserAdapter != null) {
		messagesUserAdapter.notifyDataSetChanged();
	}
}

if (items.isEmpty())
	nodata(false);
}

/**
 * The top bar depends only on whether the profile is complete, not on isData.
 */
public void nodata(boolean isData) {
if (!ModelManager.getInstance().getCacheManager().isCompleteProfile()) {
	view_inbox_top.setVisibility(View.GONE);
} else {
	view_inbox_top.setVisibility(View.VISIBLE);
}
if (!isData) {
	lay_no_conversations.setVisibility(View.VISIBLE);
	rv_list_messages.setVisibility(View.GONE);
} else {
	lay_no_conversations.setVisibility(View.GONE);
	rv_list_messages.setVisibility(View.VISIBLE);
}

}

/**
 * Replaces the cached result list, clears the search text and restarts at page 1 with a new
 * adapter over the new list.
 */
public void invalidate() {
ModelManager manager = ModelManager.getInstance();
manager.getCacheManager().messagesResults = new ArrayList<Object>();
getUserArrayList().clear();
try {
	edit_text_search.setText("");
} catch (Exception e) {
}
count = 1;
messagesUserAdapter = new MessagesUserAdapter(
		getUserArrayList(),mailbox());
if (rv_list_messages != null)
	rv_list_messages.setAdapter(messagesUserAdapter);
}

/**
 * Re-points items at the list the cache holds now. Call it after the cache list is replaced so
 * clicks and deletes index the current data.
 */
/** The mailbox this list shows and its tab in MessagesFragment; the archive and filtered lists name theirs. */
protected String mailbox() {
	return "sent";
}

protected String tab() {
	return "1";
}

private ArrayList<Object> getUserArrayList() {
ModelManager manager = ModelManager.getInstance();
items = manager.getCacheManager().messagesResults;
return items;

}

@Override
public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
// Toggles made by disableReadOnly do not reload. A user toggle restarts the list from page 1 with
// the new filter.
if (!fromTabChanged) {
	invalidate();
	callWeb();
}
}

@Override
public boolean onEditorAction(TextView v, int actionId,
	KeyEvent event) {
// Only the Done action starts a search from page 1, and returning true consumes it. Other actions
// return false and fall through to default handling.
if (actionId == EditorInfo.IME_ACTION_DONE) {
	ModelManager manager = ModelManager.getInstance();
	manager.getCacheManager().messagesResults = new ArrayList<Object>();
	getUserArrayList().clear();
	count = 1;
	callWeb();
	return true;
} else {
	return false;
}
}
}
