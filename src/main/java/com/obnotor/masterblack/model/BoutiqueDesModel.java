package com.obnotor.masterblack.model;

public class BoutiqueDesModel {
}
