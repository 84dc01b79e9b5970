package com.rensavex.ligabbva.objects;

/**
 * A news item; GlobalValue only names it as the type of its news list.
 */
public class NewsRSSObj {
}
