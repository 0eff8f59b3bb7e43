/*
 * Carries an article address into ArticleDetailActivity; being Serializable lets it travel in an
 * Intent.
 */
package hua.recognition.circle.entity;

import java.io.Serializable;

/**
 * An article page, handed to ArticleDetailActivity under the "model" extra.
 */
public class ArticleModel implements Serializable {
    public String url;
}
