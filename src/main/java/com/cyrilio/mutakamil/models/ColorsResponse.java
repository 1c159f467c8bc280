/*
 * Holds six colour strings for separate screen areas, each read and written by a plain getter and
 * setter with no parsing or validation.
 */
package com.cyrilio.mutakamil.models;

public class ColorsResponse {
    /**
     * All six share one String declaration, so whatever text arrives is kept verbatim; turning it
     * into a colour is left to the caller, and unset entries stay null.
     */
    private String  top_div,bottom_div,side_menu,clock_div,top_div_line,price_line;

    public String getTop_div_line() {
        return top_div_line;
    }

    public void setTop_div_line(String top_div_line) {
        this.top_div_line = top_div_line;
    }

    public String getTop_div() {
        return top_div;
    }

    public void setTop_div(String top_div) {
        this.top_div = top_div;
    }

    public String getBottom_div() {
        return bottom_div;
    }

    public void setBottom_div(String bottom_div) {
        this.bottom_div = bottom_div;
    }

    public String getSide_menu() {
        return side_menu;
    }

    public void setSide_menu(String side_menu) {
        this.side_menu = side_menu;
    }

    public String getClock_div() {
        return clock_div;
    }

    public void setClock_div(String clock_div) {
        this.clock_div = clock_div;
    }

    public String getPrice_line() {
        return price_line;
    }

    public void setPrice_line(String price_line) {
        this.price_line = price_line;
    }
}
