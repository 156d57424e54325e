package com.obnotor.masterblack.model;

/**
 * Boutique paper list response (boutiqueList); no caller in this tree reads it.
 */
public class BoutiqueModel {
}
