/*
 * Holds one ball's outcome as text, set once through the constructor.
 */
package com.pribevex.cricketliveline.Model;

/**
 * The result of one recent ball, such as "4" or "W".
 */
public class RecentItems_Model {
    public String ballResult;

    public RecentItems_Model(String ballResult) {
        this.ballResult = ballResult;
    }
}
