package com.torrevel.seekingarrangement.models.retroreqmodels;

import java.util.List;

/**
 * The body that saves the member's security answers: {answers:[{text?, answer, order, question_id}]}.
 */
public class SecStoreAnswer {

    public List<Answer> answers;

}
