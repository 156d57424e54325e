package com.obnotor.masterblack.model.bean;

public class OrderBean {
}
