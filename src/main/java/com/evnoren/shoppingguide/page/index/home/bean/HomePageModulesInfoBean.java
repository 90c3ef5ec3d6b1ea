/*
 * Holds one home-page module's display settings as plain values: background color and image, logo,
 * title and subtitle text, margins, paddings, size, items per row and a few int flags. It has no
 * logic. Each getter returns its field and each setter overwrites it with no checks, so keeping
 * the values consistent is up to whoever fills the bean. The list bean in this package holds one
 * of these as a module's info, next to that module's data list.
 */
package com.evnoren.shoppingguide.page.index.home.bean;

/**
 * 模块对应信息
 */

public class HomePageModulesInfoBean {
    /**
     * This field has no initializer, like btn_interval, close_btn and width_unit, so it starts at
     * Java's default of 0. That is the same value the explicit "= 0" gives the other ints.
     */
    private int after_close;
    /**
     * Every String field starts as an empty string rather than null, so a bean never passed
     * through its setters returns "" from these getters. A setter called with null still stores
     * null.
     */
    private String bg_color = "";// String	背景颜色
    private String bg_image = "";// String	背景图片
    private int btn_interval;// 按钮间的间隔
    private int close_btn;// Integer	关闭按钮
    private String logo = ""; // String	运营位标识LOGO
    private int margin_bottom = 0;// Integer	距离底部距离
    private int margin_left = 0;// Integer	距离左侧距离
    private int margin_right = 0;// Integer	距离右侧距离
    private int margin_top = 0;// Integer	距离顶部距离
    private int module_height = 0;// Integer	运营位高度
    private int module_width = 0;// Integer	运营位宽度
    private int padding_bottom = 0;//	底部补白
    private int padding_left = 0;// Integer	左侧补白
    private int padding_right = 0;// Integer	右侧补白
    private int padding_top = 0;// Integer	上侧补白
    /**
     * Defaults to 0 until set, and nothing here requires a positive count.
     */
    private int row_quantity = 0;// Integer	在一行中显示的商品或图片个数
    private String subtitle = "";// String	标题副标题
    private String title = "";// String	标题文字
    /**
     * This is an int, not a boolean, and the code here doesn't limit it to 0 and 1. Any int that
     * is set is kept and returned unchanged.
     */
    private int title_visible = 0;// Integer	是否显示标题
    private int width_unit;// 宽度占比

    public int getAfter_close() {
        return after_close;
    }

    public void setAfter_close(int after_close) {
        this.after_close = after_close;
    }

    public String getBg_color() {
        return bg_color;
    }

    /**
     * The setter stores the string by reference and doesn't check its format, so the getter
     * returns exactly what was passed in.
     */
    public void setBg_color(String bg_color) {
        this.bg_color = bg_color;
    }

    public String getBg_image() {
        return bg_image;
    }

    public void setBg_image(String bg_image) {
        this.bg_image = bg_image;
    }

    public int getBtn_interval() {
        return btn_interval;
    }

    public void setBtn_interval(int btn_interval) {
        this.btn_interval = btn_interval;
    }

    public int getClose_btn() {
        return close_btn;
    }

    public void setClose_btn(int close_btn) {
        this.close_btn = close_btn;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    /**
     * The margin and padding accessors do no conversion and attach no unit. Negative values pass
     * through as given.
     */
    public int getMargin_bottom() {
        return margin_bottom;
    }

    public void setMargin_bottom(int margin_bottom) {
        this.margin_bottom = margin_bottom;
    }

    public int getMargin_left() {
        return margin_left;
    }

    public void setMargin_left(int margin_left) {
        this.margin_left = margin_left;
    }

    public int getMargin_right() {
        return margin_right;
    }

    public void setMargin_right(int margin_right) {
        this.margin_right = margin_right;
    }

    public int getMargin_top() {
        return margin_top;
    }

    public void setMargin_top(int margin_top) {
        this.margin_top = margin_top;
    }

    public int getModule_height() {
        return module_height;
    }

    public void setModule_height(int module_height) {
        this.module_height = module_height;
    }

    public int getModule_width() {
        return module_width;
    }

    public void setModule_width(int module_width) {
        this.module_width = module_width;
    }

    public int getPadding_bottom() {
        return padding_bottom;
    }

    public void setPadding_bottom(int padding_bottom) {
        this.padding_bottom = padding_bottom;
    }

    public int getPadding_left() {
        return padding_left;
    }

    public void setPadding_left(int padding_left) {
        this.padding_left = padding_left;
    }

    public int getPadding_right() {
        return padding_right;
    }

    public void setPadding_right(int padding_right) {
        this.padding_right = padding_right;
    }

    public int getPadding_top() {
        return padding_top;
    }

    public void setPadding_top(int padding_top) {
        this.padding_top = padding_top;
    }

    public int getRow_quantity() {
        return row_quantity;
    }

    public void setRow_quantity(int row_quantity) {
        this.row_quantity = row_quantity;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTitle_visible() {
        return title_visible;
    }

    public void setTitle_visible(int title_visible) {
        this.title_visible = title_visible;
    }

    public int getWidth_unit() {
        return width_unit;
    }

    public void setWidth_unit(int width_unit) {
        this.width_unit = width_unit;
    }
}
