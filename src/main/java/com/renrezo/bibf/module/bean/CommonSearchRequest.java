/*
 * Paged search request. The constructor sets page number and size; the keyword, sort and filter
 * fields are public and set directly. Any filter left unset stays null or 0 and is sent that way.
 */
package com.renrezo.bibf.module.bean;

import java.util.List;

public class CommonSearchRequest {

    public int pageNo; //页码
    public int pageSize; //pageSize数量
    public String searchWord; //搜索关键词

    // 排序参数
    public String sortField;
    /**
     * Starts at 1 while sortField starts null. appHome below starts true, so a caller outside that
     * case has to set it to false.
     */
    public int orderDesc = 1;

    // 公共参数
    public boolean appHome=true;  //是否属于首页搜索,默认true
    public List<Integer> filterRegionList; //主办国家筛选参数
    public List<Integer> filterLangList;//语言筛选参数
    public List<Integer> filterSubList;//话题参数
    public List<Integer> filterContentRegion;
    public List<String> filterExhibitorList;//展商列表
    public int filterJoinType;//报名类型

    public CommonSearchRequest(int pageNo, int pageSize) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

}
