// Stand-in for the com.youth.banner 1.4 carousel, which no registry here serves: only the members the adapter calls.
// The stand-in draws no page animation: a transformer is only a name here.
package com.youth.banner;

public class Transformer {
    /**
     * In the library this is AccordionTransformer.class.
     */
    public static final Class<?> Accordion = Transformer.class;
}
