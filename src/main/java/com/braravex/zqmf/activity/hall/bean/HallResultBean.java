/*
 * Declares an empty class with no fields or methods.
 */
package com.braravex.zqmf.activity.hall.bean;

public  class  HallResultBean {

}
