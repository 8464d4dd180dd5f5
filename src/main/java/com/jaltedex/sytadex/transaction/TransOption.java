package com.jaltedex.sytadex.transaction;

/**
 * The type Trans option.
 */
public class TransOption {
    /**
     * 交易等待时间
     */
    public int maxWaitingMs = 60000; // 1 minute

    /**
     * 是否强制联机
     */
    public boolean isForceOnline = false;

    /**
     * 是否跳过密码验证
     */
    public boolean skipPinVerification = false;

    /**
     * 是否再来一笔
     */
    public boolean isSeePhoneStartTransAgain = false;

    /**
     * 开始交易前是否要等待刷卡
     */
    public boolean waitCardBeforeTransaction = false;

    /**
     * Max waiting ms int.
     *
     * @return the int
     */
    public int getMaxWaitingMs() {
        return maxWaitingMs;
    }

    /**
     * Sets max waiting ms.
     *
     * @param maxWaitingMs the max waiting ms
     */
    public void setMaxWaitingMs(int maxWaitingMs) {
        // Unlike the builder, this setter accepts zero or negative values.
        this.maxWaitingMs = maxWaitingMs;
    }

    /**
     * Is force online boolean.
     *
     * @return the boolean
     */
    public boolean isForceOnline() {

        return isForceOnline;
    }

    /**
     * Sets force online.
     *
     * @param forceOnline the force online
     */
    public void setForceOnline(boolean forceOnline) {
        isForceOnline = forceOnline;
    }

    /**
     * Is skip pin verification boolean.
     *
     * @return the boolean
     */
    public boolean isSkipPinVerification() {

        return skipPinVerification;
    }

    /**
     * Sets skip pin verification.
     *
     * @param skipPinVerification the skip pin verification
     */
    public void setSkipPinVerification(boolean skipPinVerification) {
        this.skipPinVerification = skipPinVerification;
    }

    /**
     * Is see phone start trans again boolean.
     *
     * @return the boolean
     */
    public boolean isSeePhoneStartTransAgain() {
        return isSeePhoneStartTransAgain;
    }

    /**
     * Sets see phone start trans again.
     *
     * @param seePhoneStartTransAgain the see phone start trans again
     */
    public void setSeePhoneStartTransAgain(boolean seePhoneStartTransAgain) {
        isSeePhoneStartTransAgain = seePhoneStartTransAgain;
    }

    /**
     * Is wait card before transaction boolean.
     *
     * @return the boolean
     */
    public boolean isWaitCardBeforeTransaction() {
        return waitCardBeforeTransaction;
    }

    /**
     * Sets wait card before transaction.
     *
     * @param waitCardBeforeTransaction the wait card before transaction
     */
    public void setWaitCardBeforeTransaction(boolean waitCardBeforeTransaction) {
        this.waitCardBeforeTransaction = waitCardBeforeTransaction;
    }

    /**
     * Gets card type.
     *
     * @return the card type
     */
    public int getCardType() {
        return cardType;
    }

    /**
     * Sets card type.
     *
     * @param cardType the card type
     */
    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    /**
     * The startTransaction example ORs card-type flags in here, e.g. MAG | NFC | IC; it stays 0
     * when unset.
     */
    public int cardType = 0;

    /**
     * This is the only constructor, reached through build(). It copies every builder field, so the
     * initializers above never survive; a new option must be copied here too.
     */
    private TransOption(TransOptionBuilder transOptionBuilder) {
        maxWaitingMs = transOptionBuilder.maxWaitingMs;
        isForceOnline = transOptionBuilder.isForceOnline;
        skipPinVerification = transOptionBuilder.skipPinVerification;
        isSeePhoneStartTransAgain = transOptionBuilder.isSeePhoneStartTransAgain;
        waitCardBeforeTransaction = transOptionBuilder.waitCardBeforeTransaction;
        cardType = transOptionBuilder.cardType;
    }

    /**
     * The type Trans option builder.
     */
    public static class TransOptionBuilder {
        private int maxWaitingMs;

        private boolean isForceOnline;
        private boolean skipPinVerification;
        private boolean isSeePhoneStartTransAgain;
        private boolean waitCardBeforeTransaction;

        private int cardType;

        /**
         * Builder trans option.
         *
         * @return the trans option
         */
        public TransOption build() {
            // Builder fields start at 0 and false, so build() throws unless setMaxWaitingMs got a
            // positive value: 90000 passes, 0 or -1 throws. No other field is checked.
            if (maxWaitingMs <= 0) {
                throw new IllegalArgumentException("maxWaitingMs should be greater than 0.");
            } else {
                // Fields are primitives, so later builder calls leave already built options
                // unchanged and the builder can be reused.
                return new TransOption(this);

            }
        }

        /**
         * Sets max waiting ms.
         *
         * @param maxWaitingMs the max waiting ms
         * @return the builder
         */
        public TransOptionBuilder setMaxWaitingMs(int maxWaitingMs) {
            this.maxWaitingMs = maxWaitingMs;
            // Each setter returns this so calls chain before build().
            return this;
        }

        /**
         * Sets force online.
         *
         * @param isForceOnline the is force online
         * @return the force online
         */
        public TransOptionBuilder setForceOnline(boolean isForceOnline) {
            this.isForceOnline = isForceOnline;
            return this;
        }

        /**
         * Sets skip pin.
         *
         * @param isSkipPin the is skip pin
         * @return the skip pin
         */
        public TransOptionBuilder setSkipPinVerification(boolean isSkipPin) {
            this.skipPinVerification = isSkipPin;
            return this;
        }

        /**
         * Sets support see phone start trans again.
         *
         * @param isSupportSeePhoneStartTransAgain the is support see phone start trans again
         * @return the support see phone start trans again
         */
        public TransOptionBuilder setSupportSeePhoneStartTransAgain(boolean isSupportSeePhoneStartTransAgain) {
            // Stored in isSeePhoneStartTransAgain; the setter name differs from the field.
            this.isSeePhoneStartTransAgain = isSupportSeePhoneStartTransAgain;
            return this;
        }

        /**
         * Sets wait card before transaction.
         *
         * @param waitCardBeforeTransaction whether to wait for a card before the transaction
         * @return the builder
         */
        public TransOptionBuilder setWaitCardBeforeTransaction(boolean waitCardBeforeTransaction) {
            this.waitCardBeforeTransaction = waitCardBeforeTransaction;
            return this;
        }

        /**
         * Sets card type.
         *
         * @param cardType the card type
         * @return the card type
         */
        public TransOptionBuilder setCardType(int cardType) {
            this.cardType = cardType;
            return this;
        }
    }
}
