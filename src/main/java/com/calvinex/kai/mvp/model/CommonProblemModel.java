package com.calvinex.kai.mvp.model;

import java.io.Serializable;

/**
 * A question and answer of the FAQ; expand is kept by the list only.
 */
public class CommonProblemModel implements Serializable {
    private String problem;
    private String answer;
    private boolean expand;

    public String getProblem() {
        return problem;
    }

    public void setProblem(String problem) {
        this.problem = problem;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
