package com.seltavik.ld.dict.activity;

import android.content.Intent;

import app.callback2.AnimationCallback;

/**
 * Pulse callback for a person in the grid: opens that person's detail, with the ids of the whole
 * shown grid so that the detail can step through them.
 */
class PeopleGridItemClickAction implements AnimationCallback {

    final PeopleGridActivity activity;
    final int position;

    PeopleGridItemClickAction(PeopleGridActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onEnd() {
        Intent intent = new Intent(activity, FeatureDetailActivity.class);
        intent.putExtra("usp_detail_term_ids", activity.peopleIds);
        intent.putExtra("usp_detail_term_pos", position);
        intent.putExtra("usp_detail_title", activity.getIntent().getStringExtra("topics_list_title"));
        intent.putExtra("usp_data_set_name", activity.dataSetName);
        activity.startActivity(intent);
    }
}
