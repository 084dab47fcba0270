/*
 * Holds one commentary entry as three strings, given to the constructor in field order.
 */
package com.pribevex.cricketliveline.Model;

/**
 * One commentary line: the runs of the ball, its over and the text.
 */
public class CommentariesItems_Model {
    public String score, over, text;

    public CommentariesItems_Model(String score, String over, String text) {
        this.score = score;
        this.over = over;
        this.text = text;
    }
}
