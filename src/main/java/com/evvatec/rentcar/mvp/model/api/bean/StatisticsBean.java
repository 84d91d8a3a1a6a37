/*
 * Holds a flat set of dashboard statistics for the rental business: counts of cars, orders and
 * warnings as int, money amounts for income, earnings and expenses as String, and two daily rent
 * figures as double. The class has no logic; each private field is reached only through its own
 * getter and setter, which store and return the value unchanged. Nothing is checked or derived, so
 * an unset int reads 0, an unset double 0.0 and an unset String null, and callers must handle that
 * null before parsing or showing a money value.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

/**
 * The fields keep their snake_case names, so under Gson's default field naming each one pairs with
 * a JSON key of exactly the same spelling; renaming a field changes which key fills it.
 */
public class StatisticsBean {

    private int car_bind; /***车辆绑定公司数量***/
    /**
     * Money values such as this one are Strings, so no rounding happens here; to add or compare
     * them a caller must parse first, e.g. new BigDecimal("12.50"), and guard against null or
     * non-numeric text, which would throw NumberFormatException.
     */
    private String day_income; /***日确认收入**/
    private int car_wait; /***车辆审核中**/
    private int order_complete; /***完好订单**/
    private int order_close_without; /***关闭(无责)**/
    private int car_rent; /***车辆已出租**/
    private int policy_end; /***保险到期**/
    private int order_wait; /***等待中订单**/
    private int socpe_warning; /***积分较低车辆预警**/
    private int order_renew; /***待续租订单**/
    private int warning; /***车辆预警**/
    /**
     * This is one of two double fields; a binary double cannot hold most decimal fractions
     * exactly, e.g. 0.1 + 0.2 gives 0.30000000000000004, so format it before display.
     */
    private double order_xu; /***每日租金(续租板块)**/
    private int order_without; /***关闭(违约)**/
    private int order_rent; /***租用中订单**/
    private int unline; /***违规中订单**/
    private String week_income; /***周确认收入**/
    private int mileage_warning; /***里程预警车辆**/
    private String policy_price; /***购买保险 支出**/
    private String day_earnings; /***日预估收益**/
    private String total_income; /***总确认收入**/
    private int order_fen; /***分期订单**/
    private String total_earnings; /***总预估收益**/
    private int car_count; /***车辆总数**/
    private double order_lun; /***每日租金(融资板块)**/
    private String week_earnings; /***周预估收益**/
    private int order_day; /***日租订单(体验订单)**/
    private String car_loss; /***车辆折旧**/
    private String damaged_car; /***车辆评估 支出**/
    /**
     * These last two counts carry no label, unlike the fields above, and this class gives them no
     * meaning beyond storing them.
     */
    private int order_wy;
    private int order_noBindCar;

    public int getOrder_wy() {
        return order_wy;
    }

    public void setOrder_wy(int order_wy) {
        this.order_wy = order_wy;
    }

    public int getOrder_noBindCar() {
        return order_noBindCar;
    }

    public void setOrder_noBindCar(int order_noBindCar) {
        this.order_noBindCar = order_noBindCar;
    }
    /**
     * Like the income fields, both expense amounts below are text, not numbers.
     */
    public String getCar_loss() {
        return car_loss;
    }

    public void setCar_loss(String car_loss) {
        this.car_loss = car_loss;
    }

    public String getDamaged_car() {
        return damaged_car;
    }

    public void setDamaged_car(String damaged_car) {
        this.damaged_car = damaged_car;
    }

    /**
     * From here the remaining fields' accessors come as a block of setters followed by a block of
     * getters, not in field order, so find a member by name rather than by position.
     */
    public void setOrder_day(int order_day) {
        this.order_day = order_day;
    }

    public void setCar_bind(int car_bind) {
        this.car_bind = car_bind;
    }

    public void setDay_income(String day_income) {
        this.day_income = day_income;
    }

    public void setCar_wait(int car_wait) {
        this.car_wait = car_wait;
    }

    public void setOrder_complete(int order_complete) {
        this.order_complete = order_complete;
    }

    public void setOrder_close_without(int order_close_without) {
        this.order_close_without = order_close_without;
    }

    public void setCar_rent(int car_rent) {
        this.car_rent = car_rent;
    }

    public void setPolicy_end(int policy_end) {
        this.policy_end = policy_end;
    }

    public void setOrder_wait(int order_wait) {
        this.order_wait = order_wait;
    }

    public void setSocpe_warning(int socpe_warning) {
        this.socpe_warning = socpe_warning;
    }

    public void setOrder_renew(int order_renew) {
        this.order_renew = order_renew;
    }

    public void setWarning(int warning) {
        this.warning = warning;
    }

    public void setOrder_xu(double order_xu) {
        this.order_xu = order_xu;
    }

    public void setOrder_without(int order_without) {
        this.order_without = order_without;
    }

    /**
     * Written on one line, but like every setter here it only assigns, with no range or sign
     * check, so a negative count is stored as given.
     */
    public void setOrder_rent(int order_rent) {this.order_rent = order_rent;    }



    public void setUnline(int unline) {
        this.unline = unline;
    }

    public void setWeek_income(String week_income) {
        this.week_income = week_income;
    }

    public void setMileage_warning(int mileage_warning) {
        this.mileage_warning = mileage_warning;
    }

    public void setPolicy_price(String policy_price) {
        this.policy_price = policy_price;
    }

    public void setDay_earnings(String day_earnings) {
        this.day_earnings = day_earnings;
    }

    public void setTotal_income(String total_income) {
        this.total_income = total_income;
    }

    public void setOrder_fen(int order_fen) {
        this.order_fen = order_fen;
    }

    public void setTotal_earnings(String total_earnings) {
        this.total_earnings = total_earnings;
    }

    public void setCar_count(int car_count) {
        this.car_count = car_count;
    }

    public void setOrder_lun(double order_lun) {
        this.order_lun = order_lun;
    }

    public void setWeek_earnings(String week_earnings) {
        this.week_earnings = week_earnings;
    }

    public int getOrder_day() {
        return order_day;
    }

    public int getCar_bind() {
        return car_bind;
    }

    public String getDay_income() {
        return day_income;
    }

    public int getCar_wait() {
        return car_wait;
    }

    public int getOrder_complete() {
        return order_complete;
    }

    public int getOrder_close_without() {
        return order_close_without;
    }

    public int getCar_rent() {
        return car_rent;
    }

    public int getPolicy_end() {
        return policy_end;
    }

    public int getOrder_wait() {
        return order_wait;
    }

    public int getSocpe_warning() {
        return socpe_warning;
    }

    public int getOrder_renew() {
        return order_renew;
    }

    public int getWarning() {
        return warning;
    }

    public double getOrder_xu() {
        return order_xu;
    }

    public int getOrder_without() {
        return order_without;
    }

    /**
     * Returns the stored count as is; 0 can mean a true zero or a value that was never set, and
     * the class cannot tell the two apart.
     */
    public int getOrder_rent() {return order_rent; }

    public int getUnline() {
        return unline;
    }

    public String getWeek_income() {
        return week_income;
    }

    public int getMileage_warning() {
        return mileage_warning;
    }

    public String getPolicy_price() {
        return policy_price;
    }

    public String getDay_earnings() {
        return day_earnings;
    }

    public String getTotal_income() {
        return total_income;
    }

    public int getOrder_fen() {
        return order_fen;
    }

    public String getTotal_earnings() {
        return total_earnings;
    }

    public int getCar_count() {
        return car_count;
    }

    public double getOrder_lun() {
        return order_lun;
    }

    public String getWeek_earnings() {
        return week_earnings;
    }

}
